/*
 * Holds one book's title, author, publisher, language, page count and category as final fields and
 * exposes them through the getters that TripleBase.BookBase declares. The constructor rejects null
 * for every reference field, so equals and hashCode can dereference them without further checks.
 * Equality is by value against any BookBase, and hashCode mixes the same six fields in the same
 * order, so two equal records give equal hashes.
 */
package app.model;

import catalog.Category;
import text.StringResolver;

public final class BookRecord extends TripleBase.BookBase {

    public final String title;
    public final String author;
    public final String publisher;
    public final String language;
    public final int pages;
    public final Category category;

    public BookRecord(
            String title,
            String author,
            String publisher,
            String language,
            int pages,
            Category category
    ) {
        // Each reference argument is checked just before its field is set, so the first null in
        // parameter order is the one reported; pages is a primitive and takes any int, including
        // zero or negative.
        if (title == null) {
            throw new NullPointerException(StringResolver.resolve("", ""));
        }
        this.title = title;
        if (author == null) {
            throw new NullPointerException(StringResolver.resolve("", ""));
        }
        this.author = author;
        if (publisher == null) {
            throw new NullPointerException(StringResolver.resolve("", ""));
        }
        this.publisher = publisher;
        if (language == null) {
            throw new NullPointerException(StringResolver.resolve("", ""));
        }
        this.language = language;
        this.pages = pages;
        if (category == null) {
            throw new NullPointerException(StringResolver.resolve("", ""));
        }
        this.category = category;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getAuthor() {
        return this.author;
    }

    @Override
    public String getPublisher() {
        return this.publisher;
    }

    @Override
    public String getLanguage() {
        return this.language;
    }

    @Override
    public int getPages() {
        return this.pages;
    }

    @Override
    public Category getCategory() {
        return this.category;
    }

    @Override
    public final String toString() {
        // The text is built in one builder in field order: each of title through pages is passed
        // with the builder to a helper call, and category is appended directly before the closing
        // piece.
        StringBuilder builder = new StringBuilder();
        builder.append(StringResolver.resolve("", ""));
        androidx.activity.result.a_2.c(builder, title, "", "");
        androidx.activity.result.a_2.c(builder, author, "", "");
        androidx.activity.result.a_2.c(builder, publisher, "", "");
        androidx.activity.result.a_2.c(builder, language, "", "");
        android.support.v4.media.b_2.c(builder, pages, "", "");
        return builder.append(category).append(StringResolver.resolve("", "")).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparison goes through the other object's getters, so any BookBase with matching values
        // counts as equal, not only another BookRecord; strings and category use equals, pages
        // uses ==.
        if (obj instanceof TripleBase.BookBase) {
            TripleBase.BookBase that = (TripleBase.BookBase) obj;
            return this.title.equals(that.getTitle())
                    && this.author.equals(that.getAuthor())
                    && this.publisher.equals(that.getPublisher())
                    && this.language.equals(that.getLanguage())
                    && this.pages == that.getPages()
                    && this.category.equals(that.getCategory());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 1000003, then for each field XORs its hash in and multiplies by 1000003
        // before the next field; int overflow simply wraps. For example, a title whose hash is 97
        // leaves h at 1000003 ^ 97 = 999970 before the first multiply.
        int h = 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.author.hashCode();
        h *= 1000003;
        h ^= this.publisher.hashCode();
        h *= 1000003;
        h ^= this.language.hashCode();
        h *= 1000003;
        h ^= this.pages;
        h *= 1000003;
        h ^= this.category.hashCode();
        return h;
    }
}
