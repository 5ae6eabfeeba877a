/*
 * Stand-in for the policy-dialog library the start screen uses (obfuscated, not served): an
 * AlertDialog with the title k, the paragraphs added with a(String), and the terms text l whose
 * {terms} and {privacy} parts link to the two addresses. Accept calls o.a(true), cancel o.a().
 */
package f.a.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class c_2 {
    /** Told of the user's answer. */
    public interface a {
        void a(boolean accepted);

        void a();
    }

    public a o;
    /** Text colour. */
    public int b = 0xFF222222;
    /** Button colour. */
    public int f_4 = 0xFF3F51B5;
    /** Title. */
    public String k = "";
    /** Terms text: {accept}, {terms}...{/terms} and {privacy}...{privacy} are replaced. */
    public String l = "";

    private final Context context;
    private final String termsUrl, privacyUrl;
    private final List<String> paragraphs = new ArrayList<>();

    public c_2(Context context, String termsUrl, String privacyUrl) {
        this.context = context;
        this.termsUrl = termsUrl;
        this.privacyUrl = privacyUrl;
    }

    /** Adds a paragraph. */
    public void a(String paragraph) {
        paragraphs.add(paragraph);
    }

    /** Shows the dialog. */
    public AlertDialog a() {
        StringBuilder html = new StringBuilder();
        for (String p : paragraphs) html.append(TextUtils.htmlEncode(p).replace("\n", "<br>")).append("<br><br>");
        String privacyLink = "<a href=\"" + TextUtils.htmlEncode(privacyUrl) + "\">";
        html.append(l.replace("{accept}", "Accept")
                .replace("{terms}", "<a href=\"" + TextUtils.htmlEncode(termsUrl) + "\">").replace("{/terms}", "</a>")
                .replaceFirst("\\{privacy\\}", Matcher.quoteReplacement(privacyLink)).replace("{privacy}", "</a>"));
        TextView text = new TextView(context);
        text.setText(Html.fromHtml(html.toString()));
        text.setTextColor(b);
        text.setPadding(48, 24, 48, 24);
        text.setMovementMethod(LinkMovementMethod.getInstance());
        ScrollView scroll = new ScrollView(context);
        scroll.addView(text);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(k).setView(scroll).setCancelable(false)
                .setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        if (o != null) o.a(true);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        if (o != null) o.a();
                    }
                }).create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(f_4);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(f_4);
        return dialog;
    }
}
