/*
 * Initializes the DBFlow database manager and the TVPayment SDK once per process, before any
 * activity starts.
 */
package www.miduoxing.com.miduoxingtvapp;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.xmxgame.pay.TVPayment;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FlowManager.init(this);
        TVPayment.init(this);
    }
}
