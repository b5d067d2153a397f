package www.miduoxing.com.miduoxingtvapp.networking;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import www.miduoxing.com.miduoxingtvapp.Model.CourseDetailModel;
import www.miduoxing.com.miduoxingtvapp.Model.MainModel;
import www.miduoxing.com.miduoxingtvapp.Model.RecommendModel;
import www.miduoxing.com.miduoxingtvapp.Model.RecordModel;

/**
 * The course server's four calls. Each takes the caller's request parameters and returns a Call
 * that the caller enqueues.
 */
public class HttpUtils {

    /**
     * The course server's address: the system property course.server.url, read when the first
     * call is made, or else the server on this machine.
     */
    public static final String SERVER_URL_PROPERTY = "course.server.url";
    private static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8077/";

    private static HttpUtils instance;

    private final CourseApi api;

    interface CourseApi {
        @GET("api/course/list")
        Call<MainModel> getAllCourse(@QueryMap Map<String, String> params);

        @GET("api/course/detail")
        Call<CourseDetailModel> getCourseDetail(@QueryMap Map<String, String> params);

        @GET("api/course/recommend")
        Call<RecommendModel> getRecommendCourse(@QueryMap Map<String, String> params);

        @GET("api/course/record")
        Call<RecordModel> getCourseRecord(@QueryMap Map<String, String> params);
    }

    private HttpUtils(String baseUrl) {
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CourseApi.class);
    }

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils(System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL));
        }
        return instance;
    }

    /** Courses filtered by type_name and title_one, paged by page and size. */
    public Call<MainModel> getAllCourse(HashMap<String, String> params) {
        return api.getAllCourse(params);
    }

    /** The course with this id, and whether deviceSign bought it. */
    public Call<CourseDetailModel> getCourseDetail(HashMap<String, String> params) {
        return api.getCourseDetail(params);
    }

    /** Other courses of typeId than the course id. */
    public Call<RecommendModel> getRecommendCourse(HashMap<String, String> params) {
        return api.getRecommendCourse(params);
    }

    /** The purchases of deviceSign, paged by page and size. */
    public Call<RecordModel> getCourseRecord(HashMap<String, String> params) {
        return api.getCourseRecord(params);
    }
}
