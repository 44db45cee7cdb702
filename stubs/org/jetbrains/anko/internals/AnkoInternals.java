// Stand-in for Anko's AnkoInternals (not served by any registry here): builds an Intent for the
// activity class, puts each kotlin.Pair in as an extra and starts it from the given context.
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public final class AnkoInternals {
    private AnkoInternals() {
    }

    /** The values are Integers and Strings, which getIntExtra / getStringExtra read back. */
    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, activity);
        for (Pair<String, ?> pair : params) {
            intent.putExtra(pair.getFirst(), (Serializable) pair.getSecond());
        }
        // Starting an activity from outside an activity needs a new task on Android.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }
}
