/*
 * Holds the JSON reply for one page of purchase records, and Gson fills its private fields. A
 * record's fields differ from a course in MainModel: course_id replaces id, course_name and
 * course_title replace the two titles, and quantity replaces buy_amount.
 */
package www.miduoxing.com.miduoxingtvapp.Model;

import java.util.List;

/**
 * The server's answer to getCourseRecord: one page of this device's purchases.
 */
public class RecordModel {
    private String resultCode;
    private String resultMessage;
    private DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        /**
         * Null when the reply has no records key.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private int course_id;
            private int type_id;
            private String logo;
            private String course_name;
            private String course_title;
            private String price;
            /**
             * Missing keys leave int fields at 0 and String fields null.
             */
            private int quantity;
            /**
             * Kept as the server's text; nothing here parses it into a date.
             */
            private String create_time;

            public int getCourse_id() {
                return course_id;
            }

            public int getType_id() {
                return type_id;
            }

            public String getLogo() {
                return logo;
            }

            public String getCourse_name() {
                return course_name;
            }

            public String getCourse_title() {
                return course_title;
            }

            public String getPrice() {
                return price;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
