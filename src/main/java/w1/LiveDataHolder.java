package w1;

import androidx.lifecycle.MutableLiveData;

/**
 * Whether the device is online, posted by the dashboard's connectivity receiver and observed by the
 * home tab.
 */
public final class LiveDataHolder {
    /**
     * Starts with no value, so observers get nothing until the first broadcast arrives.
     */
    public static final MutableLiveData<Boolean> liveData = new MutableLiveData<>();

    private LiveDataHolder() {
    }
}
