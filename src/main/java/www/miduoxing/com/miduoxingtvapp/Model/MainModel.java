/*
 * Holds the JSON reply for one page of the course list. Gson fills the private fields, and there
 * are no setters. The data object wraps records, the courses that AllcourseFragment copies into
 * its grid.
 */
package www.miduoxing.com.miduoxingtvapp.Model;

import java.util.List;

/**
 * The server's answer to getAllCourse: one page of courses.
 */
public class MainModel {
    /**
     * AllcourseFragment treats "0" as success and shows resultMessage for any other code.
     */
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

        /**
         * RecommendModel's items extend this class, so a change to these fields changes theirs
         * too.
         */
        public static class RecordsBean {
            private int id;
            private int type_id;
            private String logo;
            private String title_one;
            private String title_two;
            private String price;
            /**
             * A whole number, unlike price, which stays text.
             */
            private int buy_amount;

            public int getId() {
                return id;
            }

            public int getType_id() {
                return type_id;
            }

            public String getLogo() {
                return logo;
            }

            public String getTitle_one() {
                return title_one;
            }

            public String getTitle_two() {
                return title_two;
            }

            public String getPrice() {
                return price;
            }

            public int getBuy_amount() {
                return buy_amount;
            }
        }
    }
}
