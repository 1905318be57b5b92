/*
 * Sets up process-wide services when the application starts: multidex, legacy cookie sync, the
 * event bus, an HTTP response cache, crash reporting with member identity and host names, a server
 * config whose host strings come from decodeString, two OkHttp clients whose Retrofit services go
 * to TorlaNixApiClient, and the shop theme parsed from a raw JSON resource. onCreate does this in
 * sequence and stores itself in the static instance that the static accessors read, so they return
 * null, or throw where they dereference it, until onCreate has run. The event-log client is built
 * from the same inputs as the main client plus an EnumHelper interceptor.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.webkit.CookieSyncManager;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.torlanix.data.Builder;
import com.torlanix.data.model.theme.ShopTheme;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.FacebookApiService;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.WebApiService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings("NullableProblems")
public class TorlaNixApplication extends MultiDexApplication implements InjectorProvider {
    /**
     * Set in onCreate; before then getInstance and getAppInstance return null, and the other
     * static accessors dereference it and throw.
     */
    private static TorlaNixApplication instance;

    // Encoded string table, read by decodeString()
    private static final byte[] ENCODED_STRINGS = new byte[]{102, 127, 125, 50, 9, -67, 17, -2, 66, -6, 14, -53, 59,
            18, 4, -12, 3, 5, 21, -1, -53, 17, -2, 66, -6, 14, -53, 59, 18, 4, 21, -1, -49, 2, 17, -2, 66, -6, 14,
            -53, 59, 18, 4, 4, 18, 12, 1, 5, 5, -58, 17, -2, 66, -6, 14, -53, 59, 18, 4, 2, 9, 10, -1, 8, 41, -6, 4,
            25, -5, 12, 5, -27, 30, 14, -5, 9, 19};

    /**
     * Mutable static used only as a bitwise mask when computing some decodeString arguments.
     */
    private static int stringMask = 247;

    private static int decodeCounter = 0;

    private DispatchingInjector injectorHolder = null;

    /**
     * Built once in onCreate; read by getServerConfig and by the Retrofit base URLs.
     */
    ServerConfig serverConfig;

    /**
     * Shared by the web, api2, ecoupon, CDN and Graph API services.
     */
    OkHttpClient okHttpClient;

    /**
     * Used only by the event-log Retrofit, so only LoginApiService calls pass through the extra
     * EnumHelper interceptor.
     */
    private OkHttpClient eventLogOkHttpClient;

    /**
     * One instance passed to both buildHttpClient calls.
     */
    private CookieHeaderInterceptor cookieHeaderInterceptor;

    /**
     * Nothing in this class adds to it; it goes to the main client and is copied into the
     * event-log client's list.
     */
    private ArrayList<Interceptor> interceptors = new ArrayList<>();

    /**
     * Created in onCreate; its theme is assigned from the raw theme resource at the end of
     * onCreate.
     */
    private ThemeHolder themeHolder;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run this early, before classes from secondary dex files are
        // loaded, which is why it sits here rather than in onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Below Lollipop the CookieSyncManager singleton must be created before it can be used;
        // from Lollipop on it is not needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(this);
        }

        // Installed as the default bus before the rest of setup, with its enabled flag cleared
        // first.
        EventBusBuilder eventBusBuilder = EventBus.builder();
        eventBusBuilder.enabled = false;
        eventBusBuilder.install();

        // Published before the remaining setup, so code called later in onCreate can already use
        // the static accessors.
        instance = this;
        long httpCacheSize = 50 * 1024 * 1024; // 50 MiB
        File httpCacheDir = new File(getCacheDir(), "http");
        // Looked up by reflection, so a missing class or a failed install lands in the catch below
        // and the app carries on with no response cache.
        try {
            Class.forName("android.net.http.HttpResponseCache")
                    .getMethod("install", File.class, long.class)
                    .invoke(null, httpCacheDir, httpCacheSize);
        } catch (Exception httpResponseCacheNotAvailable) {
            // HttpResponseCache is optional
        }

        FacebookSdk.sdkInitialize(getApplicationContext());
        // Built with disabled(false) and initialized before the identity and key calls below,
        // which go through Crashlytics.getInstance().
        final Crashlytics crashlytics = new Crashlytics.Builder()
            .disabled(false)
            .build();
        CrashlyticsInitializer.init(this, crashlytics);
        MemberPrefs memberPrefs = new MemberPrefs();
        SettingsHelper settingsHelper = new SettingsHelper(this);

        // -1 marks no stored member card; only a real id becomes the user identifier, e.g. 42
        // gives MemberCardId:42.
        if (memberPrefs.getCardId() != -1L) {
            Crashlytics.setUserIdentifier("MemberCardId:" + memberPrefs.getCardId());
        }

        // The full name defaults to an empty string, so a user name is set only when one is
        // stored.
        if (!settingsHelper.preferences.getString("com.login.member.fullname", "").equals("")) {
            Crashlytics.setUserName(settingsHelper.preferences.getString("com.login.member.fullname", ""));
        }

        // Shop id 854 matches the Builder argument below; the API, API2, CDN and ECOUPON keys use
        // the same decodeString argument triples as webApiServer, api2Server, cdnServer and
        // ecouponServer.
        Crashlytics.getInstance().core.setInt("BuildConfig.SHOP_ID", 854);
        Crashlytics.getInstance().core.setString("BuildConfig.API_SERVER_HOST_NAME",
                decodeString((byte) -ENCODED_STRINGS[32], ENCODED_STRINGS[46], (byte) (ENCODED_STRINGS[46] - 1)));
        Crashlytics.getInstance().core.setString("BuildConfig.API2_SERVER_HOST_NAME",
                decodeString((byte) (stringMask & 0x2a), ENCODED_STRINGS[16], (byte) (stringMask & 0x1e)));
        Crashlytics.getInstance().core.setString("BuildConfig.CDN_SERVER_HOST_NAME",
                decodeString((byte) -ENCODED_STRINGS[32], ENCODED_STRINGS[46], (byte) (ENCODED_STRINGS[46] - 1)));
        Crashlytics.getInstance().core.setString("BuildConfig.ECOUPON_SERVER_HOST_NAME",
                decodeString(ENCODED_STRINGS[18], (byte) (ENCODED_STRINGS[46] - 1), ENCODED_STRINGS[13]));
        Crashlytics.getInstance().core.setString("BuildConfig.WEB_SERVER_HOST_NAME",
                decodeString((byte) (ENCODED_STRINGS[12] + 1), ENCODED_STRINGS[17], ENCODED_STRINGS[16]));

        // config
        Builder builder = new Builder(854)
                .webApiServer(decodeString((byte) -ENCODED_STRINGS[32], ENCODED_STRINGS[46],
                        (byte) (ENCODED_STRINGS[46] - 1)))
                .appDomainServer(ApiHost.getAppDomain())
                .api2Server(decodeString((byte) (stringMask & 0x2a), ENCODED_STRINGS[16], (byte) (stringMask & 0x1e)))
                .cdnServer(decodeString((byte) -ENCODED_STRINGS[32], ENCODED_STRINGS[46],
                        (byte) (ENCODED_STRINGS[46] - 1)))
                .ecouponServer(decodeString(ENCODED_STRINGS[18], (byte) (ENCODED_STRINGS[46] - 1), ENCODED_STRINGS[13]))
                .websiteDomain(ApiHost.getWebsiteDomain())
                .aesCipher(new CipherHelper(BrandConfig.aesKey, BrandConfig.aesIv, BrandConfig.aesSalt))
                .logger(new LogUtils.Level(Log.DEBUG))
                .appVer(decodeString(ENCODED_STRINGS[17], (byte) (ENCODED_STRINGS[45] - 1), (byte) (stringMask & 0x14d)))
                .enableDataDroidLog(BrandConfig.dataDroidLogEnabled)
                .enableSSL(!BrandConfig.debug)
                .isOverrideHostNameVerify(BrandConfig.overrideHostNameVerify)
                .locationMemberModule(BrandConfig.locationMemberModules.containsKey(
                        decodeString((byte) (ENCODED_STRINGS[46] - 1), ENCODED_STRINGS[16],
                                (byte) (ENCODED_STRINGS[16] | 0x28))));

        // The config combines decoded host names, ApiHost domains, the brand cipher settings and
        // flags; SSL is on only when BrandConfig.debug is false, and locationMemberModule is true
        // when the decoded key is in BrandConfig.locationMemberModules.
        serverConfig = builder.build();

        // Receives the built config; its gson is what parses the theme at the end of onCreate.
        ApiUrlProvider.init(serverConfig);
        cookieHeaderInterceptor = new CookieHeaderInterceptor(this);
        AnalyticsHelper.init(this);

        // Main client; it must exist before the Retrofit services below are built.
        okHttpClient = AlbumDetailItem.buildHttpClient(serverConfig, cookieHeaderInterceptor, interceptors);

        ImageLoader.init(this, R.drawable.placeholder_s);

        // Retrofit asks converter factories in the order added, so StringConverterFactory gets
        // first chance and Gson handles the remaining types; the RxJava adapter lets service
        // methods return Observables, and the base URL is the host with an https scheme.
        WebApiService webApi = new Retrofit.Builder()
                .baseUrl("https://" + serverConfig.webHost)
                .client(okHttpClient)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(AlbumModuleItem.createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(WebApiService.class);

        // Same pattern as the web service, pointed at api2Host.
        Api2Service api2Service = new Retrofit.Builder()
                .baseUrl("https://" + serverConfig.api2Host)
                .client(okHttpClient)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(AlbumModuleItem.createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(Api2Service.class);

        // Same pattern again, pointed at ecouponHost.
        ECouponService eCouponService = new Retrofit.Builder()
                .baseUrl("https://" + serverConfig.ecouponHost)
                .client(okHttpClient)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(AlbumModuleItem.createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(ECouponService.class);

        // Built by AlbumModuleItem from the same config and main client.
        CdnService cdnService = AlbumModuleItem.createCdnService(serverConfig, okHttpClient);

        // Retrofit rejects a base URL with a path that lacks a trailing slash. The system property
        // facebook.graph.url, when set, points the Graph API elsewhere (the stand-in server).
        FacebookApiService facebookApiService = new Retrofit.Builder()
                .baseUrl(System.getProperty("facebook.graph.url", "https://graph.facebook.com/v2.6/"))
                .client(okHttpClient)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(AlbumModuleItem.createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(FacebookApiService.class);

        // A copy, so EnumHelper is added only to the event-log client and the shared interceptors
        // list stays unchanged.
        List<Interceptor> customInterceptors = new ArrayList<>();
        customInterceptors.addAll(interceptors);
        customInterceptors.add(new EnumHelper(this));

        // A second client, kept separate so the extra interceptor never reaches the main services.
        eventLogOkHttpClient = AlbumDetailItem.buildHttpClient(serverConfig,
                cookieHeaderInterceptor, customInterceptors);
        // Same host and converters as the web service; only the client differs.
        Retrofit eventLogRetrofit = new Retrofit.Builder()
                .baseUrl("https://" + serverConfig.webHost)
                .client(eventLogOkHttpClient)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(AlbumModuleItem.createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        LoginApiService eventLogApi = eventLogRetrofit.create(LoginApiService.class);
        // All six services are handed over together once both clients exist.
        TorlaNixApiClient.init(webApi, api2Service, eCouponService, cdnService, facebookApiService, eventLogApi);

        themeHolder = new ThemeHolder();

        // Replaces deviceId's empty default with the value returned by NetworkUtils.
        deviceId = NetworkUtils.clearCookiesAndGetDeviceId(this);

        // If reading the resource fails, readRawResourceText returns null and Gson's fromJson
        // returns null for null input, so the theme becomes null.
        ShopTheme shopTheme = ApiUrlProvider.gson.fromJson(readRawResourceText(), ShopTheme.class);
        // instance is this, so this fills the holder created above.
        instance.themeHolder.theme = shopTheme;
    }

    /**
     * Reads R.raw.theme as text: the buffer is sized by available() and filled by one read() call,
     * and toString decodes it with the platform default charset; on IOException it prints the
     * trace and returns null.
     */
    private String readRawResourceText() {
        InputStream inputStream = getResources().openRawResource(R.raw.theme);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i;
        try {
            i = inputStream.available();
            byte[] buffer = new byte[i];
            inputStream.read(buffer);
            byteArrayOutputStream.write(buffer);
            byteArrayOutputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return byteArrayOutputStream.toString();
    }

    /**
     * getInstance and getAppInstance return the same field.
     */
    public static TorlaNixApplication getInstance() {
        return instance;
    }
    public static TorlaNixApplication getAppInstance() {
        return instance;
    }

    /**
     * Throws NullPointerException if called before onCreate sets instance.
     */
    public static Resources getAppResources() {
        return getInstance().getResources();
    }

    public static ServerConfig getServerConfig() {
        return getInstance().serverConfig;
    }

    @Override
    public final Injector androidInjector() {
        // Created on the first call; later calls return the same holder.
        if (injectorHolder == null) {
            injectorHolder = new DispatchingInjector();
        }
        return injectorHolder;
    }

    public static ThemeHolder getThemeHolder() {
        return getInstance().themeHolder;
    }

    // Rebuilds a string from the running sums stored in ENCODED_STRINGS
    private static String decodeString(short offsetKey, short lengthKey, byte startKey) {
        // First output byte; each later byte is the previous one plus the next table entry minus
        // 6.
        int value = 119 - startKey;
        // Output length; lengthKey must be under 17, since 17 gives an empty array whose first
        // store throws and anything larger gives a negative array size.
        int length = 17 - lengthKey;
        int index = 0;
        // Starting cursor, incremented before each read, so a call reads length - 1 entries from
        // data[64 - offsetKey] onward; length 3 reads two entries.
        int position = 63 - offsetKey;
        byte[] data = ENCODED_STRINGS;
        byte[] result = new byte[length];
        int lastIndex = length - 1;
        // Each pass stores a byte, returns after the last one, and otherwise advances the running
        // sum; the (byte) cast keeps only the low 8 bits.
        while (true) {
            position++;
            result[index] = (byte) value;
            if (index++ == lastIndex) {
                // The hibyte constructor with 0 maps each byte b to char b & 0xFF; intern returns
                // the pooled copy so equal results share one instance.
                return new String(result, 0).intern();
            }
            value = data[position] + value - 6;
        }
    }

    /**
     * Empty until onCreate assigns it; public and mutable.
     */
    public String deviceId = "";
}
