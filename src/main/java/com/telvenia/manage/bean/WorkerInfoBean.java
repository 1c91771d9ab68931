/*
 * Holds a result of an int code, a String message and a nested DataBean describing one record
 * through 33 fields, one of which is a nested CurrentStoreBean. Every member is a bare get/set
 * pair with no computation or validation. Field types do not always match the sample values listed
 * in the DataBean comment: height, weight and serial_number are Strings, and super_end_at is an
 * untyped Object. Unset fields keep Java defaults: 0 for int, false for boolean and null for
 * references.
 */
package com.telvenia.manage.bean;

public class WorkerInfoBean {

    private String message;
    /**
     * Null until setData is called, so callers must check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Declared after its accessors; an unset code reads as 0.
     */
    private int code;

    /**
     * Static, so it can be built without an enclosing WorkerInfoBean. The sample list above leaves
     * out is_visitor and created_at, which are still ordinary fields.
     */
    public static class DataBean {
        /**
         * id : 289
         * serial_number : 318634
         * name :
         * real_name :
         * phone :
         * type : 0
         * code_id : 6
         * enterprise_id : 3
         * worker_status : 1
         * owner_status : 0
         * worker_rank : 1
         * owner_rank : 0
         * score : 0
         * birth_day :
         * gender : 1
         * height : 161.0
         * img_id : 4308162
         * head_img :
         * super_end_at : null
         * member_id : 2256
         * growth_value : 0
         * have_new_member_gift_unget : 0
         * weight : 8.0
         * is_face : true
         * is_super : false
         * face_url :
         * mall_name :
         * is_distributor : false
         * distributor_level_name :
         * current_store : {"store_id":0,"store_name":""}
         * distributor_id : 0
         */

        private int id;
        /**
         * Kept as a String even though the sample shows digits, so callers compare or display it
         * as text and must parse it before any numeric use.
         */
        private String serial_number;
        private String name;
        private String real_name;
        private String phone;

        /**
         * The getter and setter for is_visitor sit above the field they use, which Java allows.
         * The value is an int, and it reads as 0 when unset.
         */
        public int getIs_visitor() {
            return is_visitor;
        }

        public void setIs_visitor(int is_visitor) {
            this.is_visitor = is_visitor;
        }

        private int is_visitor;
        private int type;
        private int code_id;
        private int enterprise_id;
        /**
         * Status and rank come in worker and owner pairs, all plain ints; the sample shows 1 and 0
         * for each pair, and any int is accepted.
         */
        private int worker_status;
        private int owner_status;
        private int worker_rank;
        private int owner_rank;
        private int score;
        private String birth_day;
        private int gender;
        /**
         * A String although the sample shows 161.0. Arithmetic needs Double.parseDouble first,
         * which throws NumberFormatException on an empty string and NullPointerException on null.
         */
        private String height;
        private int img_id;
        private String head_img;
        /**
         * Typed as Object, so whatever value is stored comes back uncast. The sample shows null,
         * so callers must check for null and check the type before casting.
         */
        private Object super_end_at;
        private int member_id;
        private int growth_value;
        /**
         * An int rather than a boolean, so callers compare it with 0 instead of testing it
         * directly.
         */
        private int have_new_member_gift_unget;
        /**
         * Same as height: a String holding a decimal such as 8.0, so it must be parsed before
         * numeric use.
         */
        private String weight;
        /**
         * Boolean fields whose names already begin with is get accessors named isIs_face,
         * isIs_super and isIs_distributor, because the boolean getter pattern puts is in front of
         * the field name.
         */
        private boolean is_face;
        private boolean is_super;
        private String face_url;
        private String mall_name;
        private boolean is_distributor;
        private String distributor_level_name;
        /**
         * Null until setCurrent_store runs, so getCurrent_store().getStore_id() throws
         * NullPointerException if it was never set.
         */
        private CurrentStoreBean current_store;
        private int distributor_id;
        /**
         * Not in the sample list. Stored as raw text with no date parsing, so any format passes
         * through unchanged.
         */
        private String created_at;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public void setSerial_number(String serial_number) {
            this.serial_number = serial_number;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCode_id() {
            return code_id;
        }

        public void setCode_id(int code_id) {
            this.code_id = code_id;
        }

        public int getEnterprise_id() {
            return enterprise_id;
        }

        public void setEnterprise_id(int enterprise_id) {
            this.enterprise_id = enterprise_id;
        }


        /**
         * These accessors sit between enterprise_id and worker_status rather than at the end; the
         * order has no effect on behaviour.
         */
        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getWorker_status() {
            return worker_status;
        }

        public void setWorker_status(int worker_status) {
            this.worker_status = worker_status;
        }

        public int getOwner_status() {
            return owner_status;
        }

        public void setOwner_status(int owner_status) {
            this.owner_status = owner_status;
        }

        public int getWorker_rank() {
            return worker_rank;
        }

        public void setWorker_rank(int worker_rank) {
            this.worker_rank = worker_rank;
        }

        public int getOwner_rank() {
            return owner_rank;
        }

        public void setOwner_rank(int owner_rank) {
            this.owner_rank = owner_rank;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getBirth_day() {
            return birth_day;
        }

        public void setBirth_day(String birth_day) {
            this.birth_day = birth_day;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public int getImg_id() {
            return img_id;
        }

        public void setImg_id(int img_id) {
            this.img_id = img_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        /**
         * Returns the Object untouched; no conversion to a date or number happens here.
         */
        public Object getSuper_end_at() {
            return super_end_at;
        }

        public void setSuper_end_at(Object super_end_at) {
            this.super_end_at = super_end_at;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public int getGrowth_value() {
            return growth_value;
        }

        public void setGrowth_value(int growth_value) {
            this.growth_value = growth_value;
        }

        public int getHave_new_member_gift_unget() {
            return have_new_member_gift_unget;
        }

        public void setHave_new_member_gift_unget(int have_new_member_gift_unget) {
            this.have_new_member_gift_unget = have_new_member_gift_unget;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Returns false when never set, so a missing value reads the same as an explicit false.
         */
        public boolean isIs_face() {
            return is_face;
        }

        public void setIs_face(boolean is_face) {
            this.is_face = is_face;
        }

        public boolean isIs_super() {
            return is_super;
        }

        public void setIs_super(boolean is_super) {
            this.is_super = is_super;
        }

        public String getFace_url() {
            return face_url;
        }

        public void setFace_url(String face_url) {
            this.face_url = face_url;
        }

        public String getMall_name() {
            return mall_name;
        }

        public void setMall_name(String mall_name) {
            this.mall_name = mall_name;
        }

        public boolean isIs_distributor() {
            return is_distributor;
        }

        public void setIs_distributor(boolean is_distributor) {
            this.is_distributor = is_distributor;
        }

        public String getDistributor_level_name() {
            return distributor_level_name;
        }

        public void setDistributor_level_name(String distributor_level_name) {
            this.distributor_level_name = distributor_level_name;
        }

        public CurrentStoreBean getCurrent_store() {
            return current_store;
        }

        public void setCurrent_store(CurrentStoreBean current_store) {
            this.current_store = current_store;
        }

        public int getDistributor_id() {
            return distributor_id;
        }

        public void setDistributor_id(int distributor_id) {
            this.distributor_id = distributor_id;
        }

        /**
         * Static, so it can be built without a DataBean. An unset store_id reads as 0 and an unset
         * store_name as null, so display code needs a null check.
         */
        public static class CurrentStoreBean {
            /**
             * store_id : 0
             * store_name :
             */

            private int store_id;
            private String store_name;

            public int getStore_id() {
                return store_id;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }
        }
    }
}
