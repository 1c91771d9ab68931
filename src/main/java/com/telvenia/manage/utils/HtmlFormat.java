package com.telvenia.manage.utils;

/**
 * Wraps an article's HTML body into a page fit for a phone WebView: device-width viewport and
 * images, tables and videos no wider than the screen.
 */
public class HtmlFormat {

    public static String getNewContent(String htmltext) {
        if (htmltext == null) {
            htmltext = "";
        }
        return "<html><head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>body{margin:0;padding:8px;word-wrap:break-word;line-height:1.6;}"
                + "img,video,table{max-width:100% !important;height:auto !important;}</style>"
                + "</head><body>" + htmltext + "</body></html>";
    }
}
