package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The brand's plain build settings. settings and locationMemberModules are looked up only under
 * hidden keys and ship empty, so the module switches read through ApiHostConfig stay off.
 */
public final class BrandConfig {
    /** AES-128/CBC: a 16-byte key, a 16-byte IV and the salt. */
    public static final String aesKey = "t0rlaN1xShop854K";
    public static final String aesIv = "t0rlaN1xShop854V";
    public static final String aesSalt = "t0rlaN1xSalt854S";

    public static final boolean dataDroidLogEnabled = false;
    public static final boolean debug = false;
    public static final boolean overrideHostNameVerify = false;

    /** The app's own host names, see ApiHost. */
    public static final String appDomain = "app.shop854.example";
    public static final String websiteDomain = "shop854.example";

    public static final String brandIdentity = "DemoShop";

    /** Google Analytics trackers: the shop's own and the platform-wide one. */
    public static final String gaAppTrackerId = "UA-854-1";
    public static final String gaGlobalTrackerId = "UA-854-2";

    /** Side menu sections, in the order they are shown (MenuType names). */
    public static final String[] menuOrder = {"Category", "InfoModule", "RetailStore"};

    public static final Map<String, Object> settings = new HashMap<>();
    public static final Map<String, Object> locationMemberModules = new HashMap<>();
    /** Tab titles by tab key. */
    public static final Map<String, String> brands = new HashMap<>();
    /** Module titles by ModuleType.Module name. */
    public static final Map<String, String> configValues = new HashMap<>();

    private BrandConfig() {
    }
}
