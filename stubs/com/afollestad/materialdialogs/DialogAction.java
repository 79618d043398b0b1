// Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs), not the real library.
package com.afollestad.materialdialogs;

/** Which dialog button was pressed. */
public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
