/*
 * Provides App Inventor list helpers as a non-visible component. Most methods copy a YailList into
 * a Java ArrayList, transform it by filtering, deduplicating, slicing, combining or sorting, and
 * wrap the result back with YailList.makeList. FilterList and SortListAtoZAsync report through
 * events instead of return values. FilterListAsync and SortListAtoZAsync do their work on a
 * background thread and post the result to the main looper, where ListFiltered and SortedListAtoZ
 * dispatch it. Positions handed back to blocks are 1-based, and three private comparators supply
 * the sort orders.
 */
package com.lanviro.listutilz;

import android.os.Handler;
import android.os.Looper;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.YailList;

import gnu.math.IntNum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public class ListUtilz extends AndroidNonvisibleComponent {
    public ListUtilz(ComponentContainer container) {
        super(container.$form());
    }

    /**
     * Accepts only Integer or gnu.math.IntNum values. Any other element, including doubles and
     * numeric strings, makes GetMaximumNumber and GetMinimumNumber throw IllegalArgumentException.
     */
    private static int toInt(Object val) {
        if (val instanceof Integer) return (Integer) val;
        if (val instanceof IntNum) return ((IntNum) val).intValue();
        throw new IllegalArgumentException("Invalid value type in the list.");
    }

    /**
     * Wraps each inner list and then the outer list, giving the list-of-lists shape that
     * GetListCombinations and GetListPermutations return.
     */
    private static YailList toNestedYailList(List<List<Object>> list) {
        List<YailList> nestedYailList = new ArrayList<>();
        for (List<Object> subList : list) {
            nestedYailList.add(YailList.makeList(subList)); // Alt listeyi YailList'e dönüştür
        }
        return YailList.makeList(nestedYailList);
    }

    /**
     * Backtracking over a shared working list: current holds the chosen prefix, each call tries
     * every element from start onward and recurses with i + 1 so picks keep input order, then
     * removes the element so current is restored for the next i. A copy is stored because current
     * keeps changing. For example, [a,b,c] with length 2 yields [a,b], [a,c], [b,c]. Length 0
     * yields one empty list, and a length above the size yields none.
     */
    private void combinations(List<Object> arr, int length, int start, List<Object> current, List<List<Object>> result) {
        if (current.size() == length) {
            result.add(new ArrayList<>(current));
            return;
        }
        for (int i = start; i < arr.size(); i++) {
            current.add(arr.get(i));
            combinations(arr, length, i + 1, current, result);
            current.remove(current.size() - 1);
        }
    }

    /**
     * Swaps each candidate into position start, recurses on the rest, then swaps it back so arr is
     * unchanged for the next candidate. A copy is stored once only the last position remains, so
     * [a,b,c] starts with [a,b,c] and then [a,c,b]. An empty input yields no permutations, and one
     * element yields one.
     */
    private void permutations(List<Object> arr, int start, List<List<Object>> result) {
        if (start == arr.size() - 1) {
            result.add(new ArrayList<>(arr));
            return;
        }
        for (int i = start; i < arr.size(); i++) {
            Collections.swap(arr, i, start);
            permutations(arr, start + 1, result);
            Collections.swap(arr, i, start); // Geri al
        }
    }

    /**
     * Compares element by element with equals, in order, so the same items in a different order
     * compare false.
     */
    public boolean CompareLists(YailList list1, YailList list2) {
        if (list1.size() != list2.size()) return false;
        for (int i = 0; i < list1.size(); i++) {
            if (!list1.getObject(i).equals(list2.getObject(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Event names passed to EventDispatcher by ListFiltered and SortedListAtoZ.
     */
    private static final String FILTERED_KEY = "ListFiltered";
    private static final String SORTED_KEY = "SortedListAtoZ";

    /**
     * An item matches when its toString contains keyword; when isCaseSensitive is false both sides
     * are lowercased, and an empty keyword matches every item. For example,
     * ["Apple","pear","apricot"] with "AP" and false gives items Apple and apricot with indexes 1
     * and 3, sent through the ListFiltered event.
     */
    public void FilterList(final YailList list, final String keyword, final boolean isCaseSensitive) {
        final List<Object> filteredItemList = new ArrayList<>();
        final List<Integer> indexList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Object item = list.getObject(i);
            String itemText = item.toString();
            if ((isCaseSensitive && itemText.contains(keyword)) || (!isCaseSensitive && itemText.toLowerCase().contains(keyword.toLowerCase()))) {
                filteredItemList.add(item);
                indexList.add(i + 1); // AppInventor lists are 1-indexed
            }
        }

        // Convert lists to YailList before returning
        ListFiltered(YailList.makeList(filteredItemList), YailList.makeList(indexList.toArray()));
    }

    /**
     * Uses the same matching as FilterList, but the scan runs on a new thread and the event is
     * posted to the main looper. The two result lists are read only inside the posted runnable,
     * after the loop has filled them.
     */
    public void FilterListAsync(final YailList list, final String keyword, final boolean isCaseSensitive) {
        final List<Object> filteredItemList = new ArrayList<>();
        final List<Integer> indexList = new ArrayList<>();
        new Thread(() -> {
            for (int i = 0; i < list.size(); i++) {
                Object item = list.getObject(i);
                String itemText = item.toString();
                if ((isCaseSensitive && itemText.contains(keyword)) || (!isCaseSensitive && itemText.toLowerCase().contains(keyword.toLowerCase()))) {
                    filteredItemList.add(item);
                    indexList.add(i + 1); // AppInventor lists are 1-indexed
                }
            }

            // Switch to main thread to dispatch event
            new Handler(Looper.getMainLooper()).post(() -> {
                // Convert lists to YailList before returning
                ListFiltered(YailList.makeList(filteredItemList), YailList.makeList(indexList.toArray()));
            });
        }).start();
    }

    /**
     * Keeps the first occurrence of each value by equals and preserves order, so [1,2,1,3,2]
     * becomes [1,2,3]. The contains check makes the cost grow with the square of the length.
     */
    public YailList GetDistinctList(YailList originalList) {
        List<Object> distinctList = new ArrayList<>();

        // Loop through each item in the original YailList
        for (Object item : originalList.toArray()) {
            // Add the object only if it's not already in the distinctList
            if (!distinctList.contains(item)) {
                distinctList.add(item);
            }
        }

        return YailList.makeList(distinctList);
    }

    /**
     * Counts occurrences in a HashMap and adds an item only when its count goes from 1 to 2. Each
     * repeated value therefore appears once, in the order its second occurrence is seen:
     * [a,b,a,b,a] gives [a,b].
     */
    public YailList GetDuplicateItems(YailList list) {
        List<Object> originalList = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            originalList.add(list.getObject(i));
        }

        Map<Object, Integer> itemCountMap = new HashMap<>();
        List<Object> duplicateList = new ArrayList<>();

        // Jede Zahl in der Liste zählen
        for (Object item : originalList) {
            int count = itemCountMap.getOrDefault(item, 0);

            if (count == 1) { // Şu anki say sayısı 1 ise, bu ikiye tamamlanıyor demektir
                duplicateList.add(item);
            }

            itemCountMap.put(item, count + 1);
        }

        return YailList.makeList(duplicateList);
    }

    /**
     * Uses the same substring test as FilterList but returns only the matching items, with no
     * indexes and no event.
     */
    public YailList GetFilteredList(YailList list, String keyword, boolean isCaseSensitive) {
        List<Object> filteredList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            Object item = list.getObject(i);
            String itemText = item.toString();

            if ((isCaseSensitive && itemText.contains(keyword)) ||
                    (!isCaseSensitive && itemText.toLowerCase().contains(keyword.toLowerCase()))) {
                filteredList.add(item);
            }
        }

        return YailList.makeList(filteredList);
    }

    /**
     * An item is kept if any keyword matches it, so an empty keywords list keeps nothing.
     */
    public YailList GetFilteredListWithKeywords(YailList list, YailList keywords, boolean isCaseSensitive) {
        List<Object> filteredList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            Object item = list.getObject(i);
            String itemText = item.toString();

            // Anahtar kelimelerle karşılaştırma
            for (int j = 0; j < keywords.size(); j++) {
                String keyword = keywords.getString(j);

                if ((isCaseSensitive && itemText.contains(keyword)) ||
                        (!isCaseSensitive && itemText.toLowerCase().contains(keyword.toLowerCase()))) {
                    filteredList.add(item);
                    break; // Aynı öğeyi birden fazla kez eklememek için döngüden çık
                }
            }
        }

        return YailList.makeList(filteredList);
    }

    /**
     * Caps N at the list size; an N of zero or less gives an empty list.
     */
    public YailList GetFirstNItems(final YailList realList, final int N) {
        final List<Object> list = new ArrayList<>();
        // Get the first N entries Türkçe: Listenin başından N tane öğe alın
        for (int i = 0; i < Math.min(N, realList.size()); i++) {
            list.add(realList.getObject(i));
        }

        return YailList.makeList(list);
    }

    /**
     * Throws on an empty list rather than returning a placeholder value.
     */
    public Object GetLastItem(YailList list) {
        if (list.isEmpty()) {
            throw new IllegalArgumentException("List cannot be empty.");
        }
        return list.getObject(list.size() - 1);
    }

    /**
     * The start is clamped at 0, so an N above the size returns the whole list, and an N of zero
     * or less returns an empty one. For example, size 5 and N 2 copies 0-based indexes 3 and 4.
     */
    public YailList GetLastNItems(final YailList realList, final int N) {
        final List<Object> list = new ArrayList<>();
        // Get the last N entries Türkçe: Listenin sonundan N tane öğe alın
        for (int i = Math.max(0, realList.size() - N); i < realList.size(); i++) {
            list.add(realList.getObject(i));
        }

        return YailList.makeList(list);
    }

    /**
     * Returns a plain Java List of 1 to n; an n below 1 gives an empty list.
     */
    public List GetList1toN(int n) {
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * Copies the input into a mutable list for the backtracking and returns every subset of the
     * given length in input order. That is C(n, length) lists, so 4 items with length 2 give 6.
     */
    public YailList GetListCombinations(YailList inputList, int length) {
        List<Object> elements = new ArrayList<>(Arrays.asList(inputList.toArray()));
        List<List<Object>> result = new ArrayList<>();
        combinations(elements, length, 0, new ArrayList<>(), result);
        return toNestedYailList(result);
    }

    /**
     * Turns each sublist into a HashSet and narrows the first set with retainAll against the rest.
     * Duplicates collapse, and the output order follows HashSet iteration, not the input. With no
     * sublists the result is empty, and every element of lists must be a YailList.
     */
    public YailList GetListIntersection(YailList lists) {
        List<Set<Object>> listOfSets = new ArrayList<>();

        for (int i = 0; i < lists.size(); i++) {
            YailList subList = (YailList) lists.getObject(i);
            Set<Object> set = new HashSet<>();

            for (int j = 0; j < subList.size(); j++) {
                set.add(subList.getObject(j));
            }
            listOfSets.add(set);
        }

        if (listOfSets.isEmpty()) {
            return YailList.makeEmptyList();
        }

        Set<Object> intersection = new HashSet<>(listOfSets.get(0));

        for (int i = 1; i < listOfSets.size(); i++) {
            intersection.retainAll(listOfSets.get(i));
        }

        return YailList.makeList(intersection.toArray(new Object[0]));
    }

    /**
     * Counts with equals, so the values must match as Java objects; an Integer 1 and a String "1"
     * differ.
     */
    public int GetListOccurrences(YailList list, Object target) {
        int count = 0;

        for (int i = 0; i < list.size(); i++) {
            if (list.getObject(i).equals(target)) {
                count++;
            }
        }

        return count;
    }

    /**
     * Returns 1-based positions: target b in [a,b,c,b] gives [2,4].
     */
    public YailList GetListOccurrencesIndex(YailList list, Object target) {
        List<Integer> indices = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            if (list.getObject(i).equals(target)) {
                indices.add(i + 1); // +1 ekliyoruz çünkü Listelerde başlangıçtan başlıyoruz
            }
        }

        return YailList.makeList(indices.toArray());
    }

    /**
     * n items produce n! lists, so even 8 items give 40320.
     */
    public YailList GetListPermutations(YailList inputList) {
        List<Object> elements = new ArrayList<>(Arrays.asList(inputList.toArray()));
        List<List<Object>> result = new ArrayList<>();
        permutations(elements, 0, result);
        return toNestedYailList(result);
    }

    /**
     * Unlike RemoveItems, start and end are 0-based with end exclusive, and both are clamped into
     * 0..size instead of failing. A start at or past end gives an empty list, and size 5 with
     * start 2 and end 10 copies indexes 2 to 4.
     */
    public YailList GetListSlice(YailList list, int start, int end) {
        int size = list.size();

        start = Math.max(0, Math.min(start, size));
        end = Math.max(0, Math.min(end, size));

        List<Object> slicedList = new ArrayList<>();
        for (int i = start; i < end; i++) {
            slicedList.add(list.getObject(i));
        }

        return YailList.makeList(slicedList);
    }

    /**
     * Walks the sublists in order and keeps first occurrences by equals, so the result follows
     * input order. Every element of lists must be a YailList.
     */
    public YailList GetListUnion(YailList lists) {
        List<Object> unionList = new ArrayList<>();

        for (int i = 0; i < lists.size(); i++) {
            YailList subList = (YailList) lists.getObject(i);

            for (int j = 0; j < subList.size(); j++) {
                Object item = subList.getObject(j);

                // If the item is not already in the union list, add it
                if (!unionList.contains(item)) {
                    unionList.add(item);
                }
            }
        }

        return YailList.makeList(unionList.toArray());
    }

    /**
     * Every element goes through toInt, so a single non-integer element throws.
     */
    public int GetMaximumNumber(YailList list) {
        if (list.isEmpty()) {
            throw new IllegalArgumentException("List cannot be empty.");
        }
        int max = toInt(list.getObject(0));
        for (int i = 1; i < list.size(); i++) {
            int current = toInt(list.getObject(i));
            if (current > max) {
                max = current;
            }
        }
        return max;
    }

    /**
     * Mirrors GetMaximumNumber with the comparison reversed.
     */
    public int GetMinimumNumber(YailList list) {
        if (list.isEmpty()) {
            throw new IllegalArgumentException("List cannot be empty.");
        }
        int min = toInt(list.getObject(0));
        for (int i = 1; i < list.size(); i++) {
            int current = toInt(list.getObject(i));
            if (current < min) {
                min = current;
            }
        }
        return min;
    }

    /**
     * Builds 1 to n like GetList1toN, then shuffles it with Collections.shuffle's default random
     * source.
     */
    public List GetRandomList1toN(int n) {
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            list.add(i);
        }
        Collections.shuffle(list); // Listeyi karıştır
        return list;
    }

    /**
     * Raises ListFiltered with the matched items and their 1-based positions. FilterList calls it
     * directly, and FilterListAsync calls it from the main-looper post.
     */
    public void ListFiltered(YailList filteredItemList, YailList indexList) {
        EventDispatcher.dispatchEvent(this, FILTERED_KEY, filteredItemList, indexList);
    }

    /**
     * Stores every item as its toString text, so numbers and nested lists become JSON strings:
     * [1,"a"] gives ["1","a"].
     */
    public String ListToJSON(YailList yailList) {
        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < yailList.size(); i++) {
            Object item = yailList.getObject(i);
            jsonArray.put(item.toString());
        }

        return jsonArray.toString();
    }

    /**
     * Takes a 1-based, inclusive range. Bad input returns a one-item list holding an error message
     * instead of throwing, so callers must check the result. For example, [a,b,c,d] with start 2
     * and end 3 returns [a,d].
     */
    public YailList RemoveItems(YailList list, int start, int end) {
        if (list == null || start <= 0 || end > list.size() || start > end) {
            // Geçersiz index değerleri, aralık veya boş liste için hata döner
            List<Object> errorList = new ArrayList<>();
            errorList.add("Invalid index range");
            return YailList.makeList(errorList);
        }

        // AppInventor indeksleri 1 tabanlı olduğundan, sıfır tabanlıya dönüştürüyoruz
        List<Object> mutableList = new ArrayList<>(list.size());
        Collections.addAll(mutableList, list.toArray());

        // Converts to 0-based indexes; subList's end is exclusive, hence endIndex + 1 below.
        int startIndex = start - 1;
        int endIndex = end - 1;

        if (startIndex < mutableList.size() && endIndex < mutableList.size()) {
            if (endIndex >= startIndex) {
                mutableList.subList(startIndex, endIndex + 1).clear(); // start'den end'e kadar olan öğeleri sil
            }
        } else {
            // Aralık dışı erişim durumu
            List<Object> errorList = new ArrayList<>();
            errorList.add("Index out of range");
            return YailList.makeList(errorList);
        }

        return YailList.makeList(mutableList);
    }

    /**
     * Reverses a copy, so the caller's list keeps its order.
     */
    public List ReverseList(List list) {
        List<Object> reversedList = new ArrayList<>(list);
        Collections.reverse(reversedList); // Liste elemanlarını tersine çevir
        return reversedList;
    }

    /**
     * Copies into a mutable list because the shuffle rearranges in place, which leaves the input
     * untouched.
     */
    public YailList ShuffleList(YailList list) {
        List<Object> mutableList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            mutableList.add(list.getObject(i));
        }

        Collections.shuffle(mutableList);

        return YailList.makeList(mutableList.toArray(new Object[0]));
    }

    /**
     * Returns, in order, the realList entries paired with each categories entry equal to category.
     * A match at 0-based index i in categories reads realList.get(i + 1), so categories [x,y,x]
     * with category x reads realList indexes 1 and 3.
     */
    public List SortByCategory(List realList, List categories, String category) {
        List<Integer> positions = new ArrayList<>();
        List<Object> categoryCopy = new ArrayList<>(categories); // Orijinal listeyi değiştirmemek için kopya oluştur

        for (int i = 0; i < categoryCopy.size(); i++) {
            // Eğer kategori eşleşirse, indeksi al ve işaretle
            if (categoryCopy.get(i).equals(category)) {
                positions.add(i); // Eşleşen pozisyonu ekle
                categoryCopy.set(i, "selected"); // Bu öğeyi işaretlenmiş olarak işaretle
            }
        }

        // Listedeki pozisyonlara karşılık gelen öğeleri al
        List<Object> realTexts = new ArrayList<>();
        for (int pos : positions) {
            realTexts.add(realList.get(pos + 1)); // +1 ekliyoruz çünkü listenin pozisyonları 0'dan başlıyor
        }

        return realTexts;
    }

    /**
     * Numbers are truncated with intValue, numeric strings are parsed, and unparseable strings and
     * other types are dropped. The result is ascending numeric order: ["3",-2,1.7,"x"] gives
     * [-2,1,3].
     */
    public List SortIntegers(YailList list) {
        List<Integer> intList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            Object item = list.getObject(i);
            if (item instanceof Number) {
                intList.add(((Number) item).intValue());
            } else if (item instanceof String) {
                try {
                    intList.add(Integer.parseInt((String) item));
                } catch (NumberFormatException e) {
                    // Sadece geçerli sayıları alıyoruz
                }
            }
        }

        Collections.sort(intList, (a, b) -> {
            if (a < 0 && b >= 0) {
                return -1; // a is smaller than b
            } else if (a >= 0 && b < 0) {
                return 1;  // a is larger than b
            } else {
                return a.compareTo(b);  // Normal ordinal number sorting
            }
        });

        return intList;
    }

    /**
     * Sorts a copy with CaseComparator, which casts every element to String, so a non-string
     * element throws ClassCastException. The ofsett flag selects the comparator's case handling.
     */
    public List SortListAtoZ(List originalList, final boolean ofsett) {
        List<Object> sortedList = new ArrayList<>(originalList);
        Collections.sort(sortedList, new CaseComparator(this, ofsett));
        return sortedList;
    }

    /**
     * Sorts on a new thread, then recovers each sorted item's original 1-based position. indexOf
     * finds the first unclaimed equal item in a copy, and that slot is set to null, so duplicates
     * map to distinct positions: [b,a,b] sorts to [a,b,b] with indexes [2,1,3]. The handler is
     * bound to the main looper, where SortedListAtoZ dispatches.
     */
    public void SortListAtoZAsync(final List originalList, final boolean ofsett) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<Object> sortedList = new ArrayList<>(originalList);
            Collections.sort(sortedList, new AsyncCaseComparator(this, ofsett));
            final List<Object> unmatchedList = new ArrayList<>(originalList);

            final List<Integer> indexList = new ArrayList<>();
            for (Object item : sortedList) {
                int index = unmatchedList.indexOf(item);
                if (index != -1) {
                    indexList.add(index + 1);
                    unmatchedList.set(index, null); // Aynı öğenin tekrar eşleşmesini engellemek için
                }
            }

            handler.post(() -> SortedListAtoZ(sortedList, indexList));
        }).start();
    }

    /**
     * Keeps only String elements, so numbers in the list are dropped, not converted. Integer
     * strings come first in numeric order, then the other strings in String order:
     * ["b","10","-3","2"] gives [-3,2,10,b].
     */
    public List SortStringIntegers(YailList list) {
        List<String> stringList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            Object item = list.getObject(i);
            if (item instanceof String) {
                stringList.add((String) item);
            }
        }

        // Özel sıralama: negatif tam sayılar her zaman küçük olarak kabul edilecek
        Collections.sort(stringList, new IntegerStringComparator(this));

        return stringList;
    }

    /**
     * Raises SortedListAtoZ with the sorted list and each item's original 1-based position.
     */
    public void SortedListAtoZ(List sortedList, List indexList) {
        EventDispatcher.dispatchEvent(this, SORTED_KEY, sortedList, indexList);
    }

    /**
     * Comparator for SortListAtoZ; both arguments are cast to String and lowercased before the
     * branches. With the flag true on LOLLIPOP or later, the lowercased forms are compared, so
     * case is ignored.
     */
    @SuppressWarnings({"ComparatorMethodParameterNotUsed"})
    private class CaseComparator implements Comparator<Object> {
        private boolean BuyukKucukharfDuyarsiz;

        CaseComparator(ListUtilz aThis, boolean BuyukKucukharfDuyarsiz) {
            this.BuyukKucukharfDuyarsiz = BuyukKucukharfDuyarsiz;
        }

        public int compare(Object first, Object second) {
            String strA = ((String) first).toLowerCase();
            String strB = ((String) second).toLowerCase();

            if (BuyukKucukharfDuyarsiz) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    return strA.toLowerCase().compareTo(strB.toLowerCase());
                } else if (!strA.toLowerCase().startsWith(strB.toLowerCase())) {
                    return strA.compareToIgnoreCase(strB);
                } else {
                    return first.toString().compareTo(first.toString());
                }
            } else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ECLAIR) {
                    // With the flag false case counts, so capitals come first, still A to Z.
                    return ((String) first).compareTo((String) second);
                } else if (!strA.startsWith(strB)) {
                    return first.toString().compareTo(first.toString());
                } else {
                    return strB.compareTo(strA);
                }
            }
        }
    }

    /**
     * Comparator for SortStringIntegers; the constructor argument is not kept.
     */
    private class IntegerStringComparator implements Comparator<String> {
        IntegerStringComparator(ListUtilz aThis) {
        }

        /**
         * Integer pairs are compared numerically; an integer comes before a string that fails to
         * parse, and two such strings keep plain string order, so the order stays transitive.
         */
        public int compare(String s1, String s2) {
            try {
                int num1 = Integer.parseInt(s1);
                int num2 = Integer.parseInt(s2);

                if (num1 < 0 && num2 >= 0) return -1; // s1 negatif, s2 pozitif
                if (num1 >= 0 && num2 < 0) return 1;  // s1 pozitif, s2 negatif
                return Integer.compare(num1, num2);  // Normal sayı karşılaştırması
            } catch (NumberFormatException e) {
                // Reached when at least one side fails to parse; whichever side is a valid integer
                // sorts first.
                if (isInteger(s1)) return -1;
                if (isInteger(s2)) return 1;
                return s1.compareTo(s2);  // Sayılar değilse string karşılaştırması yap
            }
        }

        /**
         * Used only on the catch path, to tell which side failed to parse.
         */
        private boolean isInteger(String s) {
            try {
                Integer.parseInt(s);
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }
    }

    /**
     * Has the same branches as CaseComparator and is used by SortListAtoZAsync on its worker
     * thread. Its only state is the flag, and each sort creates a fresh instance.
     */
    @SuppressWarnings({"ComparatorMethodParameterNotUsed"})
    private class AsyncCaseComparator implements Comparator<Object> {
        private boolean BuyukKucukharfDuyarsiz;

        AsyncCaseComparator(ListUtilz aThis, boolean BuyukKucukharfDuyarsiz) {
            this.BuyukKucukharfDuyarsiz = BuyukKucukharfDuyarsiz;
        }

        public int compare(Object first, Object second) {
            String strA = ((String) first).toLowerCase();
            String strB = ((String) second).toLowerCase();

            if (BuyukKucukharfDuyarsiz) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    return strA.toLowerCase().compareTo(strB.toLowerCase());
                } else if (!strA.toLowerCase().startsWith(strB.toLowerCase())) {
                    return strA.compareToIgnoreCase(strB);
                } else {
                    return first.toString().compareTo(first.toString());
                }
            } else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ECLAIR) {
                    return ((String) first).compareTo((String) second);
                } else if (!strA.startsWith(strB)) {
                    return first.toString().compareTo(first.toString());
                } else {
                    return strB.compareTo(strA);
                }
            }
        }
    }
}
