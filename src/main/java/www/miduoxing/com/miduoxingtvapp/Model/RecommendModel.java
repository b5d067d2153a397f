package www.miduoxing.com.miduoxingtvapp.Model;

import java.util.List;

/**
 * The server's answer to getRecommendCourse: other courses of the same type, each with the same
 * fields as a course in MainModel.
 */
public class RecommendModel {
    private String resultCode;
    private String resultMessage;
    private List<DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends MainModel.DataBean.RecordsBean {
    }
}
