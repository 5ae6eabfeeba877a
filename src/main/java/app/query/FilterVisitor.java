/*
 * Turns a filter tree into one value, working bottom-up. Each filter's resolve calls one visit
 * method. Negating and composite filters first resolve their children with the same visitor and
 * then pass in those results.
 */
package app.query;

import android.text.TextUtils;

import app.metadata.CollectionField;
import app.metadata.MetadataField;
import app.query.filter.Operator;

import java.util.List;

/**
 * Folds a filter tree into one result, each filter handing its parts and its children's results to
 * its visit method. This base renders the tree as text, as the filters' toString shows it; a visitor
 * of another result overrides every visit.
 */
@SuppressWarnings("unchecked")
public class FilterVisitor<F> {

    /**
     * The cast is unchecked, so these default renderings are only correct when F is String.
     */
    private F render(String format, Object... args) {
        return (F) String.format(format, args);
    }

    public F visitMetadataFilter(MetadataField<?> field) {
        return render("field(%s)", field.getName());
    }

    public <T> F visitSingleValueFilter(CollectionField<T> field, T value) {
        // The value comes before the field name here. For example, value 3 on field tags renders
        // as in(3,tags).
        return render("in(%s,%s)", value, field.getName());
    }

    public <T> F visitBundleFilter(MetadataField<T> field, T value) {
        return render("has(%s,%s)", field.getName(), value);
    }

    public <T> F visitFieldFilter(Operator operator, MetadataField<T> field, T value) {
        return render("cmp(%s,%s,%s)", operator, field.getName(), value);
    }

    public F visitCompositeFilter(Operator operator, List<F> filters) {
        // The children, already rendered, are joined with commas after the operator tag. For
        // example, and over cmp(=,a,1) and all() gives and(cmp(=,a,1),all()).
        return render("%s(%s)", operator, TextUtils.join(",", filters));
    }

    public F visitStringFilter(String text) {
        return render("text(%s)", text);
    }

    public F visitAlternateFilter(F filter) {
        // The child arrives already rendered, so negating the all filter gives not(all()).
        return render("not(%s)", filter);
    }

    public F visitAdditionalFilter() {
        return render("all()");
    }

    public F visitValueFilter() {
        return render("value()");
    }
}
