package com.lanviro.listutilz;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.belmevia.kayipkayik.Qbb_Map.Screens;
import com.google.appinventor.components.runtime.util.YailList;

import gnu.math.IntNum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ListUtilzTest {
    private static YailList list(Object... items) {
        return YailList.makeList(items);
    }

    private static Object[] await(Screens.Recording screen, String event) throws InterruptedException {
        for (int i = 0; i < 500 && screen.last(event) == null; i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        return screen.last(event);
    }

    private static List<Object> sorted(List<?> items) {
        List<Object> copy = new ArrayList<>(items);
        copy.sort(null);
        return copy;
    }

    /**
     * L1 on Apple banana Cherry: "A" in either case is in Apple and banana (1st, 2nd); "e" as
     * written is in Apple and Cherry (1st, 3rd); "p" or "A" in either case picks Apple once and banana.
     */
    @Test
    public void compareAndFilter() throws InterruptedException {
        Screens.Recording screen = Screens.start();
        ListUtilz util = screen.ListUtilz1;
        YailList fruit = list("Apple", "banana", "Cherry");
        assertTrue(util.CompareLists(fruit, list("Apple", "banana", "Cherry")));
        assertFalse(util.CompareLists(fruit, list("Apple", "Cherry", "banana")));
        assertFalse(util.CompareLists(fruit, list("Apple", "banana")));
        assertEquals("(banana)", util.GetFilteredList(fruit, "AN", false).toString());
        assertEquals("()", util.GetFilteredList(fruit, "AN", true).toString());
        assertEquals("(Apple banana)", util.GetFilteredListWithKeywords(fruit, list("p", "A"), false).toString());
        util.FilterListAsync(fruit, "A", false);
        assertEquals("[(Apple banana), (1 2)]", Arrays.toString(await(screen, "ListUtilz1.ListFiltered")));
        util.FilterList(fruit, "e", true);
        assertEquals("[(Apple Cherry), (1 3)]", Arrays.toString(screen.last("ListUtilz1.ListFiltered")));
    }

    /** L2 on a b a c b a: a b c once each; a and b repeat, a first; a is 1st, 3rd and 6th; the number 2 is not the text "2". */
    @Test
    public void distinctDuplicatesOccurrences() {
        ListUtilz util = Screens.start().ListUtilz1;
        YailList letters = list("a", "b", "a", "c", "b", "a");
        assertEquals("(a b c)", util.GetDistinctList(letters).toString());
        assertEquals("(a b)", util.GetDuplicateItems(letters).toString());
        assertEquals(3, util.GetListOccurrences(letters, "a"));
        assertEquals("(1 3 6)", util.GetListOccurrencesIndex(letters, "a").toString());
        assertEquals(2, util.GetListOccurrences(list(IntNum.make(2), "2", IntNum.make(2)), IntNum.make(2)));
    }

    /** L3 on a b c d: first two a b, last two c d, last d, 0-based slice [1, 3) b c, 1-based removal 2..3 leaves a d. */
    @Test
    public void parts() {
        ListUtilz util = Screens.start().ListUtilz1;
        YailList letters = list("a", "b", "c", "d");
        assertEquals("(a b)", util.GetFirstNItems(letters, 2).toString());
        assertEquals("(c d)", util.GetLastNItems(letters, 2).toString());
        assertEquals("d", util.GetLastItem(letters));
        assertEquals("(b c)", util.GetListSlice(letters, 1, 3).toString());
        assertEquals("(a d)", util.RemoveItems(letters, 2, 3).toString());
    }

    /** Counts and bounds past the list's ends are clamped; a range past its end, or an empty list, is refused. */
    @Test
    public void partsPastTheEnds() {
        ListUtilz util = Screens.start().ListUtilz1;
        YailList letters = list("a", "b", "c");
        assertEquals("(a b c)", util.GetFirstNItems(letters, 9).toString());
        assertEquals("(a b c)", util.GetLastNItems(letters, 9).toString());
        assertEquals("(a b c)", util.GetListSlice(letters, -1, 9).toString());
        assertEquals("(Invalid index range)", util.RemoveItems(letters, 2, 4).toString());
        assertThrows(IllegalArgumentException.class, () -> util.GetLastItem(list()));
    }

    /** L4: the 3 pairs and 3! = 6 swap-order permutations of a b c; shuffles keep their items. */
    @Test
    public void generateAndReorder() {
        ListUtilz util = Screens.start().ListUtilz1;
        YailList letters = list("a", "b", "c");
        assertEquals(asList(1, 2, 3), util.GetList1toN(3));
        assertEquals(asList(1, 2, 3, 4, 5), sorted(util.GetRandomList1toN(5)));
        assertEquals("((a b) (a c) (b c))", util.GetListCombinations(letters, 2).toString());
        assertEquals("((a b c) (a c b) (b a c) (b c a) (c b a) (c a b))", util.GetListPermutations(letters).toString());
        assertEquals(asList("a", "b", "c"), sorted(asList(util.ShuffleList(letters).toArray())));
        assertEquals(asList("c", "b", "a"), util.ReverseList(letters));
    }

    /** L5: a b c, b c d and c b share b and c; a b and b c join to a b c; no lists share nothing. */
    @Test
    public void setOperations() {
        ListUtilz util = Screens.start().ListUtilz1;
        YailList lists = list(list("a", "b", "c"), list("b", "c", "d"), list("c", "b"));
        assertEquals(asList("b", "c"), sorted(asList(util.GetListIntersection(lists).toArray())));
        assertEquals("(a b c)", util.GetListUnion(list(list("a", "b"), list("b", "c"))).toString());
        assertEquals("()", util.GetListIntersection(list()).toString());
    }

    /** L5 on lists of lists: inner lists are equal by their items, so two (a b) count as one item. */
    @Test
    public void innerListsEqualByContent() {
        ListUtilz util = Screens.start().ListUtilz1;
        assertTrue(util.CompareLists(list(list("a", "b")), list(list("a", "b"))));
        assertFalse(util.CompareLists(list(list("a", "b")), list(list("a", "c"))));
        YailList pairs = list(list("a", "b"), list("b", "a"), list("a", "b"));
        assertEquals("((a b) (b a))", util.GetDistinctList(pairs).toString());
        assertEquals("((a b))", util.GetDuplicateItems(pairs).toString());
        assertEquals("((a b))", util.GetListIntersection(list(pairs, list(list("a", "b")))).toString());
        assertEquals("((a b) (b a))", util.GetListUnion(list(pairs, list(list("b", "a")))).toString());
    }

    /** L6 on 3 -7 5 as the blocks pass whole numbers; an empty list or a decimal is refused. */
    @Test
    public void extremes() {
        ListUtilz util = Screens.start().ListUtilz1;
        YailList numbers = list(IntNum.make(3), IntNum.make(-7), IntNum.make(5));
        assertEquals(5, util.GetMaximumNumber(numbers));
        assertEquals(-7, util.GetMinimumNumber(numbers));
        assertThrows(IllegalArgumentException.class, () -> util.GetMaximumNumber(list()));
        assertThrows(IllegalArgumentException.class, () -> util.GetMinimumNumber(list(IntNum.make(1), 2.5)));
    }

    /**
     * L7: ignoring case, Apple banana cherry; with the flag false case counts, capitals first, but
     * still A to Z: Cherry apple banana, and b B a gives B a b from places 2, 3, 1; b a b sorts to
     * a b b from places 2, 1, 3; 10 "-3" "x" 2.7 0 keeps the numbers, 2.7 cut to 2; of the texts
     * "10" "-2" "9" (the number 5 left out) numeric order; numbers come before other texts, so
     * "10" "1a" "9" gives 9 10 1a; category A sits at places 1 and 3: x and z.
     */
    @Test
    public void sorting() throws InterruptedException {
        Screens.Recording screen = Screens.start();
        ListUtilz util = screen.ListUtilz1;
        YailList fruit = list("banana", "Apple", "cherry");
        assertEquals(asList("Apple", "banana", "cherry"), util.SortListAtoZ(fruit, true));
        assertEquals(asList("Cherry", "apple", "banana"), util.SortListAtoZ(list("banana", "Cherry", "apple"), false));
        util.SortListAtoZAsync(list("b", "a", "b"), true);
        assertEquals("[[a, b, b], [2, 1, 3]]", Arrays.toString(await(screen, "ListUtilz1.SortedListAtoZ")));
        screen.events.clear();
        screen.args.clear();
        util.SortListAtoZAsync(list("b", "B", "a"), false);
        assertEquals("[[B, a, b], [2, 3, 1]]", Arrays.toString(await(screen, "ListUtilz1.SortedListAtoZ")));
        assertEquals(asList(-3, 0, 2, 10), util.SortIntegers(list(IntNum.make(10), "-3", "x", 2.7, IntNum.make(0))));
        assertEquals(asList("-2", "9", "10"), util.SortStringIntegers(list("10", "-2", "9", IntNum.make(5))));
        assertEquals(asList("9", "10", "1a"), util.SortStringIntegers(list("10", "1a", "9")));
        assertEquals(asList("x", "z"), util.SortByCategory(list("x", "y", "z"), list("A", "B", "A"), "A"));
    }

    /** L8: every item becomes a JSON string, the quote escaped. */
    @Test
    public void listToJson() {
        ListUtilz util = Screens.start().ListUtilz1;
        assertEquals("[\"1\",\"a \\\"b\\\"\",\"2.5\"]", util.ListToJSON(list(IntNum.make(1), "a \"b\"", 2.5)));
    }
}
