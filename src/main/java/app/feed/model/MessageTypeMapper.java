package app.feed.model;

import com.ellara.onlinehindisms.R;

/**
 * Maps an sms category to the string resource of its label. Unknown categories, such as the 0 of
 * bundled messages, get the label for all messages.
 */
public class MessageTypeMapper {

    public static int getResourceId(int category) {
        switch (category) {
            case 1:
                return R.string.cat_joke;
            case 3:
                return R.string.cat_shayari;
            case 16:
                return R.string.cat_status;
            default:
                return R.string.cat_all;
        }
    }
}
