/*
 * Round-trips query objects and filters through Parcels and checks their text form. It also
 * evaluates filters with a visitor over a MetadataBundle. titleAndTag builds an and of a field, a
 * text and a collection filter. Matcher answers each filter kind against one document and combines
 * results for composite and alternate filters. The tests cover a whole Query, filter resolution
 * with and, or and not, and every filter kind travelling in a FilterHolder.
 */
package app.query;

import static app.query.Parcels.roundTrip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveSpace;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.internal.zzalu;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.metadata.CollectionField;
import app.metadata.MetadataField;
import app.query.filter.AdditionalFilter;
import app.query.filter.AlternateFilter;
import app.query.filter.BundleFilter;
import app.query.filter.CompositeFilter;
import app.query.filter.FieldFilter;
import app.query.filter.FieldWithSortOrder;
import app.query.filter.MetadataFilter;
import app.query.filter.Operator;
import app.query.filter.SingleValueFilter;
import app.query.filter.StringFilter;
import app.query.filter.ValueFilter;

@RunWith(RobolectricTestRunner.class)
public class QueryParcelTest {
    /** A collection field for the single-value filter. */
    static final class TagsField extends zzalu.ValueField<Collection<String>> implements CollectionField<String> {
        TagsField() {
            super("tags", 90);
        }
    }

    static final TagsField TAGS = new TagsField();
    /**
     * Operators are told apart by their tag. Matcher treats "and" as and and any other tag as or.
     */
    static final Operator AND = new Operator(1, "and");
    static final Operator EQUALS = new Operator(1, "=");

    /** Answers whether a document's metadata passes a filter. */
    static final class Matcher extends FilterVisitor<Boolean> {
        /**
         * The metadata every visit reads from, fixed for the life of one Matcher.
         */
        final MetadataBundle document;

        Matcher(MetadataBundle document) {
            this.document = document;
        }

        @Override
        public <T> Boolean visitFieldFilter(Operator operator, MetadataField<T> field, T value) {
            // The operator argument is ignored: every field filter is treated as equality with the
            // document's value.
            return value.equals(document.get(field));
        }

        @Override
        public <T> Boolean visitSingleValueFilter(CollectionField<T> field, T value) {
            // True when the document's collection for this field holds the value.
            return document.get(field).contains(value);
        }

        @Override
        public Boolean visitStringFilter(String text) {
            // A substring match against the document's zzalu.zzaPE entry, read as a String.
            return ((String) document.get(zzalu.zzaPE)).contains(text);
        }

        @Override
        public Boolean visitCompositeFilter(Operator operator, List<Boolean> filters) {
            // filters holds the children's results, already resolved. "and" passes when none is
            // false, so an empty list passes. Any other operator passes when one is true, so an
            // empty list fails.
            return "and".equals(operator.tag) ? !filters.contains(false) : filters.contains(true);
        }

        @Override
        public Boolean visitAlternateFilter(Boolean filter) {
            // Negates the resolved result of the single inner filter.
            return !filter;
        }
    }

    /**
     * Each child gets its own MetadataBundle. The list is typed as FieldAccessor so that all three
     * filter kinds fit in it.
     */
    private static CompositeFilter titleAndTag(String title, String text, String tag) {
        return new CompositeFilter(AND, Arrays.<FieldAccessor>asList(
                new FieldFilter<String>(1, EQUALS, new MetadataBundle().put(zzalu.zzaPE, title)),
                new StringFilter(1, text),
                new SingleValueFilter<String>(1, new MetadataBundle().put(TAGS, Collections.singletonList(tag)))));
    }

    @Test
    public void queryCrossesAParcelWhole() {
        DriveSpace drive = new DriveSpace("DRIVE");
        SortOrder order = new SortOrder(1, Arrays.asList(new FieldWithSortOrder(1, "title", true),
                new FieldWithSortOrder(1, "modifiedDate", false)), true);
        // The expected text shows only the filter, sort order, page token and spaces. Version,
        // keywords and the two true flags are therefore asserted separately below.
        Query query = new Query(3, titleAndTag("Report", "Rep", "work"), "page2", order,
                Arrays.asList("plan", "budget"), true, Arrays.asList(drive), null, true);

        Query back = roundTrip(query, Query.CREATOR);

        assertEquals("Query[Filter[and(cmp(=,title,Report),text(Rep),in(work,tags))],"
                + "SortOrder[FieldWithSortOrder[title ASC],FieldWithSortOrder[modifiedDate DESC], true],"
                + "PageToken=page2,Spaces=[DRIVE]]", back.toString());
        assertEquals(query.toString(), back.toString());
        assertEquals(3, back.version);
        assertEquals(Arrays.asList("plan", "budget"), back.keywords);
        assertTrue(back.matchAll);
        assertTrue(back.hasLimit);
        assertEquals("and", back.filter.operator.tag);
        // After the round trip the composite carries its children as FilterHolders rather than in
        // filters. The three children are still there, counted through holders.
        assertNull(back.filter.filters);
        assertEquals(3, back.filter.holders.size());
    }

    @Test
    public void filtersResolveThroughAVisitor() {
        MetadataBundle document = new MetadataBundle().put(zzalu.zzaPE, "Report 2024")
                .put(TAGS, Arrays.asList("work", "q3"));
        // Only this composite goes through a Parcel, so resolve is checked on a rebuilt filter as
        // well as on fresh ones.
        CompositeFilter matching = roundTrip(titleAndTag("Report 2024", "2024", "q3"), CompositeFilter.CREATOR);

        assertTrue(matching.resolve(new Matcher(document)));
        // Each of these three breaks one condition: first the tag, then the exact title, then the
        // text.
        assertFalse(titleAndTag("Report 2024", "2024", "home").resolve(new Matcher(document)));
        assertFalse(titleAndTag("Other", "2024", "q3").resolve(new Matcher(document)));
        assertFalse(titleAndTag("Report 2024", "2025", "q3").resolve(new Matcher(document)));
        // The document has no "Memo" in it, so the first child is false and its negation true,
        // which makes the or pass.
        CompositeFilter either = new CompositeFilter(new Operator(1, "or"), Arrays.<FieldAccessor>asList(
                new StringFilter(1, "Memo"), new AlternateFilter(1, new FilterHolder(new StringFilter(1, "Memo")))));
        assertTrue(either.resolve(new Matcher(document)));
        // The negation of a filter that matches the document must fail.
        assertFalse(new AlternateFilter(1, new FilterHolder(matching)).resolve(new Matcher(document)));
    }

    @Test
    public void eachFilterTravelsInAFilterHolderAsItsKind() {
        DriveId id = new DriveId("0Bfolder", DriveId.RESOURCE_TYPE_FOLDER);
        MetadataBundle byId = new MetadataBundle().put(QueryFields.driveIdField, id);
        // Each filter's expected text is at the same index in rendered.
        FieldAccessor[] filters = {
                new FieldFilter<DriveId>(1, EQUALS, byId),
                new MetadataFilter(1, new MetadataBundle().put(zzalu.zzaPD, true)),
                titleAndTag("Report", "Rep", "work"),
                new AlternateFilter(1, new FilterHolder(new StringFilter(1, "Memo"))),
                new SingleValueFilter<String>(1, new MetadataBundle().put(TAGS, Arrays.asList("work"))),
                new AdditionalFilter(1),
                new BundleFilter<String>(1, new MetadataBundle().put(zzalu.zzaPu, "text/plain")),
                new StringFilter(1, "Memo"),
                new ValueFilter(1),
        };
        String[] rendered = {
                "Filter[cmp(=,driveId,DriveFolder:0Bfolder)]",
                "Filter[field(starred)]",
                "Filter[and(cmp(=,title,Report),text(Rep),in(work,tags))]",
                "Filter[not(text(Memo))]",
                "Filter[in(work,tags)]",
                "Filter[all()]",
                "Filter[has(mimeType,text/plain)]",
                "Filter[text(Memo)]",
                "Filter[value()]",
        };
        for (int i = 0; i < filters.length; i++) {
            FilterHolder back = roundTrip(new FilterHolder(filters[i]), FilterHolder.CREATOR);
            // Getting the same class back shows that the holder records which kind of filter it
            // carries.
            assertSame(filters[i].getClass(), back.filter.getClass());
            assertEquals(rendered[i], back.filter.toString());
        }
        // fieldFilter gives the holder's content typed as a field filter. Its field must be the
        // very QueryFields.driveIdField constant, and the id is compared through toString.
        FieldFilter<DriveId> idFilter = roundTrip(new FilterHolder(filters[0]), FilterHolder.CREATOR).fieldFilter;
        assertSame(QueryFields.driveIdField, idFilter.field);
        assertEquals(id.toString(), idFilter.metadata.get(QueryFields.driveIdField).toString());
    }
}
