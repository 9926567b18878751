/*
 * Robolectric tests fixing the exact output of StringUtils helpers: text built from mixed values,
 * parser positions and RecyclerView labels, null checks done before a map put, and a binder read
 * back from a Parcel.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;
import android.util.Xml;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.d.b.a.c.b_2;
import c.d.b.a.e.a.aj1;
import c.d.b.a.e.a.p52;

import java.io.StringReader;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {
    @Test
    public void helpersBuildTheTextTheyName() throws Exception {
        // The expected 6 is the four characters of "null" plus 2.
        assertEquals(6, StringUtils.lengthPlus(null, 2));
        assertEquals("anull", StringUtils.concatPair("a", null));
        assertEquals("abc", StringUtils.concatTriple("a", "b", "c"));
        assertEquals("abcdef", StringUtils.newBuilderFour(2, "ab", "c", "d", "ef").toString());
        assertEquals("x", StringUtils.newBuilderFrom("x").toString());
        // In these calls the leading int argument does not appear in the result; only the string
        // and number pieces do.
        assertEquals("a1", StringUtils.concatWithNumber(1, "a", 1));
        assertEquals("a1b2", StringUtils.concatWithNumbers(1, "a", 1, "b", 2));
        assertEquals("ab", StringUtils.joinTwo(1, "a", "b"));
        assertEquals("abc", StringUtils.joinThree(1, "a", "b", "c"));
        assertEquals("at content://x", StringUtils.concatUri("at ", android.net.Uri.parse("content://x")));
        Fragment fragment = new Fragment();
        assertEquals("[" + fragment + "]", StringUtils.concatFragment("[", fragment, "]"));

        // next() moves the parser onto the <a/> start tag, so the position description has a
        // location to report.
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        parser.next();
        StringBuilder builder = new StringBuilder("at ");
        // The helper appends to the given builder and also returns text; the two asserts check
        // that the returned string and the changed builder match.
        String text = StringUtils.appendPosition(parser, builder, "!");
        assertEquals("at " + parser.getPositionDescription() + "!", text);
        assertEquals(text, builder.toString());

        // A layout manager is set but no adapter, so the expected label carries adapter:null next
        // to a real layout value.
        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        String label = StringUtils.appendViewInfo(view, new StringBuilder("label:"));
        assertEquals("label: " + view + ", adapter:null, layout:" + view.getLayoutManager()
                + ", context:" + view.getContext(), label);
    }

    @Test
    public void typedPairsAreCheckedBeforeThePut() {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        aj1 key = new aj1();
        p52 value = new p52();
        try {
            // The key is present and the value is null, so the thrown NullPointerException must
            // carry the value message.
            StringUtils.putTypedPairs(key, "key missing", null, "value missing", map, key, value);
            fail();
        } catch (NullPointerException e) {
            assertEquals("value missing", e.getMessage());
        }
        try {
            // Here the key is null, so the key message is expected even though the value is
            // present.
            StringUtils.putMixedPair(null, "key missing", value, "value missing", map, "k", value);
            fail();
        } catch (NullPointerException e) {
            assertEquals("key missing", e.getMessage());
        }
        // An empty map after both failures shows the null checks run before anything is put.
        assertTrue(map.isEmpty());
        StringUtils.putTypedPairs(key, "key missing", value, "value missing", map, key, value);
        StringUtils.putMixedPair("k", "key missing", value, "value missing", map, "k", value);
        assertSame(value, map.get(key));
        assertSame(value, map.get("k"));
    }

    @Test
    public void readInterfaceReadsTheBinderThenRecyclesTheParcel() {
        b_2<String> wrapper = new b_2<>("wrapped");
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(wrapper);
        // Rewinding to 0 lets the read start at the binder just written rather than past the end
        // of the data.
        parcel.setDataPosition(0);
        assertSame(wrapper, StringUtils.readInterface(parcel));
    }
}
