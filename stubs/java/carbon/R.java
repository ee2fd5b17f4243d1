// Stand-in for Carbon's R: as for any library in an app build, its ids are the app's resource ids
// of the same names.
package carbon;

public final class R {
    public static final class layout {
        public static final int carbon_autocompletelayout_row = com.wallking.hd.wallpapers.R.layout.carbon_autocompletelayout_row;
    }

    public static final class id {
        public static final int carbon_autoCompleteLayoutRowText = com.wallking.hd.wallpapers.R.id.carbon_autoCompleteLayoutRowText;
    }
}
