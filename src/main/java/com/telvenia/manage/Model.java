package com.telvenia.manage;

/**
 * Region filter of the task hall: provinces, and per province (same index) its cities.
 * "全国" clears the region, "全部" keeps the province and clears the city.
 */
public class Model {

    public static String[] LISTVIEWTXT = {"全国", "福建省", "广东省", "浙江省", "江苏省"};

    public static String[][] MORELISTTXT = {
            {"全国"},
            {"全部", "福州市", "厦门市", "泉州市", "漳州市", "莆田市", "三明市", "南平市", "龙岩市", "宁德市"},
            {"全部", "广州市", "深圳市", "珠海市", "佛山市", "东莞市", "惠州市"},
            {"全部", "杭州市", "宁波市", "温州市", "嘉兴市", "绍兴市", "金华市"},
            {"全部", "南京市", "苏州市", "无锡市", "常州市", "南通市", "徐州市"}
    };
}
