/*
 * Checks the rules of the shared model classes in plain JUnit, with no Android screens. The rules
 * covered are when a book counts as bought and which in-app id buys it, how a group turns into a
 * deck and records completed cards, when a unit is complete, how the API language code "ch" is
 * mapped, and the two ways bought books are sorted.
 */
package pl.cysator.deepandroid.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import pl.cysator.deepandroid.general.SortingManager;
import pl.cysator.deepandroid.unit_details_deck.GroupDeckItem;
import pl.cysator.deepandroid.unit_details_deck.GroupDeckWordItem;

/** The rules of the shared models that the screens rest on. */
public class ModelRulesTest {

    @Test
    public void bookIsBoughtByServerFlagOrPurchaseAndBuysThroughIt() {
        Book book = new Book();
        book.setInAppId("book.a");
        // With no purchase and no bought flag, the book is not bought, buys through its own in-app
        // id, and has no token.
        assertFalse(book.isBookPurchased());
        assertEquals("book.a", book.getPurchaseOrBookInAppId());
        assertNull(book.getPurchaseToken());
        Purchase purchase = new Purchase();
        purchase.setProductID("series.s");
        purchase.setPurchaseToken("token");
        // Once a purchase is attached, its product id takes the place of the book's id and its
        // token is exposed.
        book.setPurchase(purchase);
        assertTrue(book.isBookPurchased());
        assertEquals("series.s", book.getPurchaseOrBookInAppId());
        assertEquals("token", book.getPurchaseToken());
        // The bought flag set in a double-brace initializer has to survive the round trip through
        // the database form, and a fresh book reports a download progress of -1.
        Book bought = Book.fromDBBook(new Book() {{ setBought(true); }}.toDBBook());
        assertTrue(bought.isBookPurchased());
        assertEquals(-1, bought.getBookDownloadProgress());
    }

    @Test
    public void groupDeckHoldsWordsSlidesQuestionsAndCompletesPerCard() {
        WordTranslation english = new WordTranslation();
        english.setLanguage("en");
        english.setText("house");
        Word word = new Word();
        word.setTranslations(Collections.singletonList(english));
        Group group = new Group();
        group.setDefaultLanguage("en");
        group.setWords(Collections.singletonList(word));
        group.setSlides(Collections.singletonList(new Slide()));
        group.setQuestions(Collections.singletonList(new Question()));

        // One word, one slide and one question give three deck items in that order, and the word
        // item carries the requested translation language "pl".
        List<GroupDeckItem> deck = group.createDeckItemsFromGroup("pl");
        assertEquals(Arrays.asList(GroupDeckItem.TYPE_WORD, GroupDeckItem.TYPE_SLIDE, GroupDeckItem.TYPE_QUESTION),
                Arrays.asList(deck.get(0).getType(), deck.get(1).getType(), deck.get(2).getType()));
        assertEquals("pl", ((GroupDeckWordItem) deck.get(0)).getTranslationLanguage());
        assertEquals("house", word.getTextForLanguage("en"));
        // A language with no translation gives null, not an empty string.
        assertNull(word.getTextForLanguage("pl"));

        // Index 1 is marked out of three cards, while index 7 lies outside the deck and changes
        // nothing, so the list stays [false, true, false].
        group.completeElement(1);
        group.completeElement(7);
        assertEquals(Arrays.asList(false, true, false), group.getCompletedList());

        Unit unit = new Unit();
        // A unit is complete only when its completed count reaches its groups count: 1 of 2 is
        // not, 2 of 2 is.
        unit.setGroupsCount(2);
        unit.setCompletedGroupsCount(1);
        assertFalse(unit.isCompleted());
        unit.setCompletedGroupsCount(2);
        assertTrue(unit.isCompleted());
    }

    @Test
    public void apiChineseCodeBecomesAppCode() {
        // Parses the API's JSON with Gson the way the network layer receives it; "ch" has to come
        // out as "zh".
        pl.cysator.deepandroid.network.retrofit.model.WordTranslationAPI api = new com.google.gson.Gson().fromJson(
                "{\"lang\":\"ch\",\"value\":\"水\"}", pl.cysator.deepandroid.network.retrofit.model.WordTranslationAPI.class);
        assertEquals("zh", WordTranslation.fromAPIWordTranslations(Collections.singletonList(api)).get(0).getLanguage());
    }

    @Test
    public void booksSortAlphabeticallyOrByLastUseWithUnusedLast() {
        Book a = new Book();
        a.setTitle("b book");
        a.setLastUsageDate(new Date(1));
        Book b = new Book();
        b.setTitle("A book");
        Book c = new Book();
        c.setTitle("c book");
        c.setLastUsageDate(new Date(2));
        List<Book> books = new ArrayList<>(Arrays.asList(a, b, c));
        SortingManager.sortBoughtBooksWithOptionType(books, SortingManager.SortingOption.OPTION_TYPE.TYPE_ALPHABETIC);
        assertEquals(Arrays.asList(b, a, c), books);
        SortingManager.sortBoughtBooksWithOptionType(books, SortingManager.SortingOption.OPTION_TYPE.TYPE_LAST_USED);
        assertEquals(Arrays.asList(c, a, b), books);
    }
}
