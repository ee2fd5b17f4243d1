// Stand-in for Carbon's R: as for any library in an app build, its ids are the app's resource ids
// of the same names (looked up in the app's R; 0 while the app has no such resource).
package carbon;

public final class R {
    public static final class layout {
        public static final int carbon_autocompletelayout_row = app("layout", "carbon_autocompletelayout_row");
    }

    public static final class id {
        public static final int carbon_autoCompleteLayoutRowText = app("id", "carbon_autoCompleteLayoutRowText");
    }

    static int app(String type, String name) {
        try {
            return Class.forName("com.wallking.hd.wallpapers.R$" + type).getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
