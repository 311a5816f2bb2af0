package app.sms.main.models;

/**
 * A message category. For a search category the name is the term to search for.
 */
public class Category {

    private final int id;
    private final String name;
    private final boolean isSearch;

    public Category(int id, String name, boolean isSearch) {
        this.id = id;
        this.name = name;
        this.isSearch = isSearch;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSearch() {
        return isSearch;
    }
}
