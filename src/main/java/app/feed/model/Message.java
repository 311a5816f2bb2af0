/*
 * Plain holder for one feed item, filled by MessageLoadTask from JSON and by FavoritesStore from
 * its tables, and read by the adapters. FavoritesStore stores and restores only id, text,
 * category, type and imageUrl, so the bitmap field is not among the values it writes.
 */
package app.feed.model;

import android.graphics.Bitmap;

/**
 * One feed entry. Type 1 is a text message and type 2 an image message, whose picture is fetched
 * from imageUrl.
 */
public class Message {

    private long id;
    private String text;
    private int category;
    private int type;
    private String imageUrl;
    private Bitmap image;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }
}
