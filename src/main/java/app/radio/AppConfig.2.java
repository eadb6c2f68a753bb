package app.radio;

import com.example.item.ItemCity;

import java.io.Serializable;

import model.RadioStation;

import text.MessageBuilder;

public class AppConfig implements Serializable {
    /**
     * Built once at class load and shared by every request that needs the API endpoint.
     */
    public static final String apiUrl = MessageBuilder.concat("http://radio-api.example/backendradiov6/", "/api.php");
    private static final long serialVersionUID = 1;
    /**
     * Static fields act as app-wide state, so they are not written out when an instance is
     * serialized.
     */
    public static boolean playing = false;
    public static int pageIndex = 0;
    public static int pageCount = 0;
    public static ItemCity selectedCity;
    public static RadioStation station;
}
