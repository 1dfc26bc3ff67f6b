/*
 * Gathers the app's shared settings in one place: server and page addresses, on-off switches and
 * small numeric codes, three shared JSON objects, and two JSON texts that each list per-province
 * entries. The web addresses grow from baseUrl by plain string concatenation, done once while the
 * class initializes. The app.baseUrl and app.signKey system properties are read only at that
 * moment. chatUrl is filled by the static block from the app name that the Blankj utilcode
 * AppUtils reports, and configValue takes its number from app.util.AppUtils in the same one-time
 * pass. The province tables stay plain strings and nothing here parses them, so a syntax slip in
 * either shows up only where some code parses it. There are no getters or setters, so every read
 * and write goes straight to the fields.
 */
package app.config;

import app.util.AppUtils;

import org.json.JSONObject;

/**
 * Holds process-wide settings as public static fields, none of them final, so any code can
 * overwrite them and every later reader sees the new value. Nothing here synchronizes, so without
 * outside locking a write on one thread is not guaranteed to be visible on another. The field
 * initializers and the static block run once, in source order, the first time the class is used.
 * If AppUtils.getAppName() or AppUtils.getVersionCode() throws during that run, the class fails with
 * ExceptionInInitializerError, and every later use gets NoClassDefFoundError.
 */
public final class AppConfig {
    /**
     * A plain int with no bounds check: any value assigned, including a negative one, is kept as
     * stored. The only value this class fixes is the starting 0, and nothing here resets it later.
     */
    public static int mode = 0;
    /**
     * Starts true and is independent of the disabled field further down. Nothing in this class
     * keeps the two opposite, so assigning one leaves the other as it was, and a reader that cares
     * about both has to read both.
     */
    public static boolean enabled = true;
    /**
     * Default notice text, a short Chinese sentence about refining content to improve user
     * experience. Being a static field, any replacement lasts only for the life of the process;
     * nothing here saves it, so a fresh start brings this default back.
     */
    public static String updateNotice = "优化部分内容提升用户体验";

    /**
     * The system property app.baseUrl, when set at start, points the app at another server.
     */
    public static String baseUrl = System.getProperty("app.baseUrl", "https://web.volunteer.example");
    public static String chatUrl;

    static {
        // The chat link is built here and stored in chatUrl.
        chatUrl = new StringBuilder().append("https://chat.example/gaokao_vip_pr1.html?name=").append(com.blankj.utilcode.util.AppUtils.getAppName()).toString();
    }

    /**
     * A fixed address that is not built from baseUrl, so neither the app.baseUrl property nor a
     * later assignment to baseUrl moves it. Like h5Url it is hash-routed, so a route written after
     * the #/ is read by the page's own router, not sent to the server as a path.
     */
    public static String voliveUrl = "http://live.example/h5_n8/#/";
    public static String appModuleUrl = baseUrl + "/app/info.html?";
    public static String zyPageUrl = baseUrl + "/zy/";
    /** Base of the app's H5 pages; routes such as "pages/gaokao/question?" follow the "#/". */
    public static String h5Url = baseUrl + "/h5/index.html#/";
    /**
     * Shared secret appended to the phone number in the SMS-code request; the system property
     * app.signKey sets it.
     */
    public static String SIGN_KEY = System.getProperty("app.signKey", "");
    /**
     * The cipher is named here in lowercase name-keysize-mode form. That is not the
     * slash-separated transformation form that javax.crypto.Cipher.getInstance takes, such as
     * AES/CBC/PKCS5Padding. No key or IV is held beside it in this class.
     */
    public static String cipherAlgorithm = "aes-128-cbc";

    /**
     * Set once from app.util.AppUtils.getVersionCode() while the class initializes, so it holds
     * that call's result at load time, and nothing reloads it. As a plain int field it can still
     * be overwritten. The update check described at updateSwitch compares against it, so an
     * overwrite changes that comparison for every later reader.
     */
    public static int configValue = AppUtils.getVersionCode();

    /**
     * batchOne, volunteerTypeOne and typeOne all start at 1 but are separate fields. Assigning one
     * leaves the other two at 1, so code that relies on them matching must keep them in step
     * itself.
     */
    public static int batchOne = 1;
    /**
     * Starts at 1. The province tables below also carry volunteer_type codes of 1, 2 and 3, but
     * nothing in this class reads those tables into this field or checks it against them.
     */
    public static int volunteerTypeOne = 1;

    /**
     * hasMajorFlag and majorFlag both start at 0 and are independent of each other. Neither is
     * checked against a range, so any int written to one is kept and leaves the other untouched.
     */
    public static int hasMajorFlag = 0;
    /**
     * Starts at 0 and, like hasMajorFlag, is a separate writable int; nothing here derives it from
     * the hasmajor values in the province tables.
     */
    public static int majorFlag = 0;

    /**
     * Starts false while enabled starts true. The two are distinct fields changed by distinct
     * writes, so they can both end up true or both false if only one of them is assigned.
     */
    public static boolean disabled = false;
    /**
     * Held as text, not as a number, so numeric use needs a parse: Integer.parseInt("199") gives
     * 199, and a value that is not all digits makes that parse throw NumberFormatException.
     * Compared as strings, values order by character, not size: "199".compareTo("1000") is
     * positive because '9' is greater than '0' at the second character, so "199" sorts after
     * "1000".
     */
    public static String maxScore = "199";

    /**
     * Starts at 1 and, like the other codes here, accepts any int without a check.
     */
    public static int subjectType = 1;
    /**
     * Starts as an empty string rather than null, so joining it with + adds nothing, where a null
     * field would add the four letters null. It also means calls such as length() or isEmpty()
     * work on it without a null check, until some code assigns null.
     */
    public static String emptyName = "";

    /**
     * typeOne, typeTwo and typeThree hold 1, 2 and 3 in that order. Because they are not final,
     * they are not constant expressions: a switch cannot use them as case labels, and any
     * comparison against them sees whatever value was last assigned.
     */
    public static int typeOne = 1;
    /**
     * Holds 2 unless reassigned; the rules noted at typeOne apply here too.
     */
    public static int typeTwo = 2;
    /**
     * Holds 3 unless reassigned; as with typeOne and typeTwo, nothing keeps the three fields in
     * step.
     */
    public static int typeThree = 3;

    /**
     * Empty at start, like emptyName, but a separate field, so writing one does not change the
     * other.
     */
    public static String pendingText = "";
    /** 1 lets MainActivity offer the update dialog on its own when configValue is newer. */
    public static int updateSwitch = 0;
    /** 1 offers non-VIP users the retention dialog when they leave VipActivity. */
    public static int showCloseVipTip = 0;
    /** Shown in the request log lines only. */
    public static String placeholderText = "";

    /**
     * Each of these three fields points to one JSONObject made during class initialization and
     * shared by every reader. A put through any reference changes what all holders of that
     * reference see. Assigning a new JSONObject to the field affects only code that reads the
     * field afterwards; references copied out earlier still point to the old object.
     */
    public static JSONObject cacheJson = new JSONObject();
    /**
     * Starts with no keys, so a lookup such as optString returns its default and getString throws
     * JSONException until some code puts the key. The sharing rules noted at cacheJson apply here
     * too.
     */
    public static JSONObject pendingJson = new JSONObject();
    /**
     * A third shared object with the same sharing rules. JSONObject.put on a key that is already
     * present replaces the old value, so two writers using the same key overwrite each other, and
     * the last write wins.
     */
    public static JSONObject jsonStore = new JSONObject();


    /**
     * A JSON array kept as source text, with 31 objects, one per province-level region, in
     * ascending order of the letter that opens each selectName, as "A 安徽" comes before "B 北京".
     * Every object has the same nine keys, and batch holds two to seven batch_name and num pairs;
     * 山西 is longest, its nums summing 8+8+8+8+8+8+9 = 57. Only 西藏 has isShow false, and only 上海
     * has score 660, the rest 750. In these entries hasmajor is 1 exactly where volunteer_type is
     * 2 or 3, and every volunteer_type 2 entry has major_count 1.
     */
    public static String provinceJsonPlan = "[\n" +
            "    {\n" +
            "        \"province\":\"安徽\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"A 安徽\",\n" +
            "        \"artName\":\"模块七\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":45\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":45\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"北京\",\n" +
            "        \"selectsub\":1,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":3,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"B 北京\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":30\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":20\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"重庆\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":2,\n" +
            "        \"major_count\":1,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"C 重庆\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":96\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":96\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"福建\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":3,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"F 福建\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":40\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":40\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"甘肃\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"G 甘肃\",\n" +
            "        \"artName\":\"美术与设计学类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":45\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":45\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"广东\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":3,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"G 广东\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":45\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":45\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"广西\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"G 广西\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":40\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":40\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"贵州\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"G 贵州\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "          \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":96\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":96\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"海南\",\n" +
            "        \"selectsub\":1,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":3,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"H 海南\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":30\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":10\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"河北\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":2,\n" +
            "        \"major_count\":1,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"H 河北\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":96\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":96\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"河南\",\n" +
            "        \"selectsub\":3,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":5,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"H 河南\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "         \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科一批\",\n" +
            "                \"num\":12\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科二批\",\n" +
            "                \"num\":12\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":12\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"黑龙江\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"H 黑龙江\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "         \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":40\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":40\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"湖北\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":3,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"H 湖北\",\n" +
            "        \"artName\":\"美术与设计学类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":45\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":20\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"湖南\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":3,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"H 湖南\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":45\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":30\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"吉林\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"J 吉林\",\n" +
            "        \"artName\":\"美术与设计类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":40\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":40\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"江苏\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":3,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"J 江苏\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":40\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":40\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"江西\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"J 江西\",\n" +
            "        \"artName\":\"美术与设计学类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":45\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":45\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"辽宁\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":2,\n" +
            "        \"major_count\":1,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"L 辽宁\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":112\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":60\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"宁夏\",\n" +
            "        \"selectsub\":3,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"N 宁夏\",\n" +
            "        \"artName\":\"美术与设计学类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科一批\",\n" +
            "                \"num\":4\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科二批\",\n" +
            "                \"num\":8\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":4\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"内蒙古\",\n" +
            "        \"selectsub\":3,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"N 内蒙古\",\n" +
            "        \"artName\":\"汉授美术、蒙授美术\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科一批\",\n" +
            "                \"num\":6\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科二批\",\n" +
            "                \"num\":6\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":6\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"青海\",\n" +
            "        \"selectsub\":3,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"Q 青海\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科一批H段\",\n" +
            "                \"num\":12\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科二批J段\",\n" +
            "                \"num\":6\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批M段\",\n" +
            "                \"num\":6\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"山东\",\n" +
            "        \"selectsub\":1,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":2,\n" +
            "        \"major_count\":1,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"S 山东\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"普通类一段\",\n" +
            "                \"num\":96\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"普通类二段\",\n" +
            "                \"num\":96\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"山西\",\n" +
            "        \"selectsub\":3,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"S 山西\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科一批A段\",\n" +
            "                \"num\":8\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科一批A1段\",\n" +
            "                \"num\":8\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科一批B段\",\n" +
            "                \"num\":8\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科二批A段\",\n" +
            "                \"num\":8\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科二批B段\",\n" +
            "                \"num\":8\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科二批C段\",\n" +
            "                \"num\":8\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":9\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"陕西\",\n" +
            "        \"selectsub\":3,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"S 陕西\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科一批\",\n" +
            "                \"num\":12\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科二批\",\n" +
            "                \"num\":12\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":8\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"四川\",\n" +
            "        \"selectsub\":3,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"S 四川\",\n" +
            "        \"artName\":\"美术与设计类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科一批\",\n" +
            "                \"num\":9\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科二批\",\n" +
            "                \"num\":9\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":9\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"上海\",\n" +
            "        \"selectsub\":1,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":660,\n" +
            "        \"volunteer_type\":3,\n" +
            "        \"major_count\":4,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"S 上海\",\n" +
            "        \"artName\":\"美术与设计学类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":24\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":8\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"天津\",\n" +
            "        \"selectsub\":1,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":3,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"T 天津\",\n" +
            "        \"artName\":\"美术与设计学类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批A段\",\n" +
            "                \"num\":50\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批B段\",\n" +
            "                \"num\":25\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":20\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"新疆\",\n" +
            "        \"selectsub\":3,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"X 新疆\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科一批\",\n" +
            "                \"num\":9\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科二批\",\n" +
            "                \"num\":18\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":9\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"西藏\",\n" +
            "        \"selectsub\":3,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":false,\n" +
            "        \"selectName\":\"X 西藏\",\n" +
            "        \"artName\":\"美术与设计学类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科一批\",\n" +
            "                \"num\":6\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科二批\",\n" +
            "                \"num\":6\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":6\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"云南\",\n" +
            "        \"selectsub\":3,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"Y 云南\",\n" +
            "        \"artName\":\"美术学与艺术设计\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科一批\",\n" +
            "                \"num\":10\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科二批\",\n" +
            "                \"num\":10\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":10\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"浙江\",\n" +
            "        \"selectsub\":1,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":2,\n" +
            "        \"major_count\":1,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"Z 浙江\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"平行录取一段\",\n" +
            "                \"num\":80\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"平行录取二段\",\n" +
            "                \"num\":80\n" +
            "            }\n" +
            "        ]\n" +
            "    }\n" +
            "]";

    /**
     * Same layout as provinceJsonPlan, but with 27 entries: 广西, 新疆, 西藏 and 云南 are absent, and each
     * province value carries its full suffix, such as 安徽省, 北京市 or 宁夏回族自治区, while selectName keeps
     * the short form. For each entry present, the other eight keys hold the same values as the
     * matching entry above. So a match on the province key depends on the table: 山东 is found only
     * in provinceJsonPlan, and 山东省 only here. With 西藏 absent, every object here has isShow true.
     */
    public static String provinceJsonAlt = "[\n" +
            "    {\n" +
            "        \"province\":\"安徽省\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"A 安徽\",\n" +
            "        \"artName\":\"模块七\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":45\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":45\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"北京市\",\n" +
            "        \"selectsub\":1,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":3,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"B 北京\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":30\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":20\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"重庆市\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":2,\n" +
            "        \"major_count\":1,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"C 重庆\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":96\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":96\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"福建省\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":3,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"F 福建\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":40\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":40\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"甘肃省\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"G 甘肃\",\n" +
            "        \"artName\":\"美术与设计学类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":45\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":45\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"广东省\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":3,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"G 广东\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":45\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":45\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"贵州省\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"G 贵州\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "          \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":96\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":96\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"海南省\",\n" +
            "        \"selectsub\":1,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":3,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"H 海南\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":30\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":10\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"河北省\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":2,\n" +
            "        \"major_count\":1,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"H 河北\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":96\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":96\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"河南省\",\n" +
            "        \"selectsub\":3,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":5,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"H 河南\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "         \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科一批\",\n" +
            "                \"num\":12\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科二批\",\n" +
            "                \"num\":12\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":12\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"黑龙江省\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"H 黑龙江\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "         \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":40\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":40\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"湖北省\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":3,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"H 湖北\",\n" +
            "        \"artName\":\"美术与设计学类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":45\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":20\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"湖南省\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":3,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"H 湖南\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":45\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":30\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"吉林省\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"J 吉林\",\n" +
            "        \"artName\":\"美术与设计类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":40\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":40\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"江苏省\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":3,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"J 江苏\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":40\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":40\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"江西省\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"J 江西\",\n" +
            "        \"artName\":\"美术与设计学类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":45\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":45\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"辽宁省\",\n" +
            "        \"selectsub\":2,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":2,\n" +
            "        \"major_count\":1,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"L 辽宁\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":112\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":60\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"宁夏回族自治区\",\n" +
            "        \"selectsub\":3,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"N 宁夏\",\n" +
            "        \"artName\":\"美术与设计学类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科一批\",\n" +
            "                \"num\":4\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科二批\",\n" +
            "                \"num\":8\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":4\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"内蒙古自治区\",\n" +
            "        \"selectsub\":3,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"N 内蒙古\",\n" +
            "        \"artName\":\"汉授美术、蒙授美术\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科一批\",\n" +
            "                \"num\":6\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科二批\",\n" +
            "                \"num\":6\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":6\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"青海省\",\n" +
            "        \"selectsub\":3,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"Q 青海\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科一批H段\",\n" +
            "                \"num\":12\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科二批J段\",\n" +
            "                \"num\":6\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批M段\",\n" +
            "                \"num\":6\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"山东省\",\n" +
            "        \"selectsub\":1,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":2,\n" +
            "        \"major_count\":1,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"S 山东\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"普通类一段\",\n" +
            "                \"num\":96\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"普通类二段\",\n" +
            "                \"num\":96\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"山西省\",\n" +
            "        \"selectsub\":3,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"S 山西\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科一批A段\",\n" +
            "                \"num\":8\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科一批A1段\",\n" +
            "                \"num\":8\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科一批B段\",\n" +
            "                \"num\":8\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科二批A段\",\n" +
            "                \"num\":8\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科二批B段\",\n" +
            "                \"num\":8\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科二批C段\",\n" +
            "                \"num\":8\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":9\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"陕西省\",\n" +
            "        \"selectsub\":3,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"S 陕西\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科一批\",\n" +
            "                \"num\":12\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科二批\",\n" +
            "                \"num\":12\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":8\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"四川省\",\n" +
            "        \"selectsub\":3,\n" +
            "        \"hasmajor\":0,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":1,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"S 四川\",\n" +
            "        \"artName\":\"美术与设计类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科一批\",\n" +
            "                \"num\":9\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科二批\",\n" +
            "                \"num\":9\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":9\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"上海市\",\n" +
            "        \"selectsub\":1,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":660,\n" +
            "        \"volunteer_type\":3,\n" +
            "        \"major_count\":4,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"S 上海\",\n" +
            "        \"artName\":\"美术与设计学类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批\",\n" +
            "                \"num\":24\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":8\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"天津市\",\n" +
            "        \"selectsub\":1,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":3,\n" +
            "        \"major_count\":6,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"T 天津\",\n" +
            "        \"artName\":\"美术与设计学类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批A段\",\n" +
            "                \"num\":50\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"本科批B段\",\n" +
            "                \"num\":25\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"专科批\",\n" +
            "                \"num\":20\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"province\":\"浙江省\",\n" +
            "        \"selectsub\":1,\n" +
            "        \"hasmajor\":1,\n" +
            "        \"score\":750,\n" +
            "        \"volunteer_type\":2,\n" +
            "        \"major_count\":1,\n" +
            "        \"isShow\":true,\n" +
            "        \"selectName\":\"Z 浙江\",\n" +
            "        \"artName\":\"美术类\",\n" +
            "        \"batch\":[\n" +
            "            {\n" +
            "                \"batch_name\":\"平行录取一段\",\n" +
            "                \"num\":80\n" +
            "            },\n" +
            "            {\n" +
            "                \"batch_name\":\"平行录取二段\",\n" +
            "                \"num\":80\n" +
            "            }\n" +
            "        ]\n" +
            "    }\n" +
            "]";

    /**
     * A fixed address on the WeChat Work customer-service host, not derived from baseUrl, so the
     * app.baseUrl property and later changes to baseUrl leave it unchanged.
     */
    public static String customerServiceUrl = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";

    /**
     * Points straight at a PNG file on a separate file host. It ends in the file name rather than
     * in a slash or ?, so it is a complete address, not a prefix like appModuleUrl or zyPageUrl.
     * Like customerServiceUrl, it does not follow baseUrl.
     */
    public static  String volunteerQrUrl = "https://files.volunteer.example/volunteer_qrcode.png";


}
