/*
 * Holds one parsed task response: the code and message envelope wraps a data object whose scalar
 * fields sit beside nested objects for the take, the category and the project, and lists for
 * members and images. Gson fills every field by name through reflection, since no setters exist.
 * Keys it does not find leave numbers at 0, booleans at false and objects or lists at null. Keys
 * the classes do not declare are skipped, so the JSON may carry more than is kept here.
 */
package com.telvenia.manage.bean;

import java.util.List;

/**
 * A task line in detail, with whether the user has taken it (take) and who has (members).
 */
public class TaskMsgBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * As a String it also accepts a numeric JSON id, because Gson turns 42 into "42";
         * comparing it with an int needs a conversion.
         */
        private String id;
        private String project_id;
        private int status;
        private int is_stop;
        private int from_begin_days;
        private String begin_at;
        private String end_at;
        private int take_type;
        private int person;
        private int extend_person;
        /**
         * An int field takes 2 or 2.0 from the JSON, but a fractional value such as 1.5 fails the
         * parse of the whole response.
         */
        private int price;
        /**
         * Already formatted text from the response, kept apart from the integer price, so showing
         * it needs no arithmetic here.
         */
        private String price_show2;
        private int extend_price;
        private int extend_price_yuan;
        private String area;
        /**
         * Gson maps this field to the JSON key isTake by its own name. The getter name isIsTake
         * only prefixes "is" to that name and has no effect on parsing. Renaming the field to drop
         * its prefix would change the key it reads.
         */
        private boolean isTake;
        private boolean isCanCancel;
        /**
         * Null when the response has no take object, so read getTake().getId() only after a null
         * check.
         */
        private TakeBean take;
        /**
         * Null rather than empty when the key is missing; an empty JSON array gives an empty list.
         */
        private List<MembersBean> members;
        /**
         * Only the category's name is kept; any other keys of that object are skipped.
         */
        private CategoryBeanX category;
        private ProjectBean project;
        private List<ImagesBean> images;

        public String getId() {
            return id;
        }

        public String getProject_id() {
            return project_id;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_stop() {
            return is_stop;
        }

        public int getFrom_begin_days() {
            return from_begin_days;
        }

        public String getBegin_at() {
            return begin_at;
        }

        public String getEnd_at() {
            return end_at;
        }

        public int getTake_type() {
            return take_type;
        }

        public int getPerson() {
            return person;
        }

        public int getExtend_person() {
            return extend_person;
        }

        public int getPrice() {
            return price;
        }

        public String getPrice_show2() {
            return price_show2;
        }

        public int getExtend_price() {
            return extend_price;
        }

        public int getExtend_price_yuan() {
            return extend_price_yuan;
        }

        public String getArea() {
            return area;
        }

        public boolean isIsTake() {
            return isTake;
        }

        public boolean isIsCanCancel() {
            return isCanCancel;
        }

        public TakeBean getTake() {
            return take;
        }

        public List<MembersBean> getMembers() {
            return members;
        }

        public CategoryBeanX getCategory() {
            return category;
        }

        public ProjectBean getProject() {
            return project;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public static class TakeBean {

            private String id;

            public String getId() {
                return id;
            }
        }

        public static class MembersBean {

            private String member_name;
            private int worker_type;

            public String getMember_name() {
                return member_name;
            }

            public int getWorker_type() {
                return worker_type;
            }
        }

        public static class CategoryBeanX {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class ProjectBean {

            private String name;
            private String province;
            private String city;
            private String district;
            private String address;
            /**
             * Defaults to 0.0 when absent, which is itself a valid coordinate, so a missing
             * location reads as the point 0,0.
             */
            private double latitude;
            private double longitude;
            private String introduce_text;

            public String getName() {
                return name;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getAddress() {
                return address;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public String getIntroduce_text() {
                return introduce_text;
            }
        }

        public static class ImagesBean {

            private String image_url;

            public String getImage_url() {
                return image_url;
            }
        }
    }
}
