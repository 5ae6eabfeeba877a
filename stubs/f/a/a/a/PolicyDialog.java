/*
 * Stand-in for the policy-dialog library the start screen uses (not served): an AlertDialog with
 * the title, the paragraphs added with addParagraph, and the terms text whose {terms} and {privacy}
 * parts link to the two addresses. Accept calls listener.onAccept(true), cancel listener.onCancel().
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

public class PolicyDialog {
    /** Told of the user's answer. */
    public interface Listener {
        void onAccept(boolean accepted);

        void onCancel();
    }

    public Listener listener;
    /** Text colour. */
    public int textColor = 0xFF222222;
    /** Button colour. */
    public int buttonColor = 0xFF3F51B5;
    /** Title. */
    public String title = "";
    /** Terms text: {accept}, {terms}...{/terms} and {privacy}...{privacy} are replaced. */
    public String termsText = "";

    private final Context context;
    private final String termsUrl, privacyUrl;
    private final List<String> paragraphs = new ArrayList<>();

    public PolicyDialog(Context context, String termsUrl, String privacyUrl) {
        this.context = context;
        this.termsUrl = termsUrl;
        this.privacyUrl = privacyUrl;
    }

    /** Adds a paragraph. */
    public void addParagraph(String paragraph) {
        paragraphs.add(paragraph);
    }

    /** Shows the dialog. */
    public AlertDialog show() {
        StringBuilder html = new StringBuilder();
        for (String p : paragraphs) html.append(TextUtils.htmlEncode(p).replace("\n", "<br>")).append("<br><br>");
        String privacyLink = "<a href=\"" + TextUtils.htmlEncode(privacyUrl) + "\">";
        html.append(termsText.replace("{accept}", "Accept")
                .replace("{terms}", "<a href=\"" + TextUtils.htmlEncode(termsUrl) + "\">").replace("{/terms}", "</a>")
                .replaceFirst("\\{privacy\\}", Matcher.quoteReplacement(privacyLink)).replace("{privacy}", "</a>"));
        TextView text = new TextView(context);
        text.setText(Html.fromHtml(html.toString()));
        text.setTextColor(textColor);
        text.setPadding(48, 24, 48, 24);
        text.setMovementMethod(LinkMovementMethod.getInstance());
        ScrollView scroll = new ScrollView(context);
        scroll.addView(text);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(scroll).setCancelable(false)
                .setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) listener.onAccept(true);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) listener.onCancel();
                    }
                }).create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(buttonColor);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(buttonColor);
        return dialog;
    }
}
