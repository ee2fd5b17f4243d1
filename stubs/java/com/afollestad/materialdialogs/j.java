// Stand-in for MaterialDialogs' MaterialDialog under its shortened name: the same dialog.
package com.afollestad.materialdialogs;

public class j extends MaterialDialog {
    j(o builder) {
        super(builder);
    }
}
