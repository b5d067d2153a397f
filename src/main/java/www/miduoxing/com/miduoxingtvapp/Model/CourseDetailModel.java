/*
 * Holds the JSON reply for one course's detail. Gson fills the private fields, and the classes
 * have getters only. The reply carries a result code and message, then a data object with the
 * course, the buy flag and the list of lesson videos.
 */
package www.miduoxing.com.miduoxingtvapp.Model;

import java.util.List;

/**
 * The server's answer to getCourseDetail: the course, whether this device bought it, and its
 * lessons.
 */
public class CourseDetailModel {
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
        private CourseBean course;
        /**
         * False when the reply leaves out the key, because Gson keeps the primitive at its
         * default.
         */
        private boolean buy;
        /**
         * Null, not empty, when the reply leaves out the key.
         */
        private List<CourseVideoBean> course_video;

        public CourseBean getCourse() {
            return course;
        }

        public boolean isBuy() {
            return buy;
        }

        public List<CourseVideoBean> getCourse_video() {
            return course_video;
        }

        public static class CourseBean {
            /**
             * Field names must match the reply's JSON keys, since no field carries its own
             * serialized name.
             */
            private int id;
            private int type_id;
            private String logo;
            private String title_one;
            private String title_two;
            /**
             * Kept as the server's text rather than as a number.
             */
            private String price;
            private int put_num;
            private String description;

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

            public int getPut_num() {
                return put_num;
            }

            public String getDescription() {
                return description;
            }
        }

        public static class CourseVideoBean {
            private int course_id;
            private String video_link;

            public int getCourse_id() {
                return course_id;
            }

            public String getVideo_link() {
                return video_link;
            }
        }
    }
}
