/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.telvenia.manage.bean;

public class myOpinionDetailBeam {
}
