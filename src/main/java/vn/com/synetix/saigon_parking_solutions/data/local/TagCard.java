package vn.com.synetix.saigon_parking_solutions.data.local;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A card read from an NFC tag, kept under the tag's id so that the card is known again when its
 * record can't be read.
 */
public class TagCard extends RealmObject {
    @PrimaryKey
    private String tag_id;
    private String card_number;

    public TagCard() {
    }

    public TagCard(String tag_id, String card_number) {
        this.tag_id = tag_id;
        this.card_number = card_number;
    }

    public String getCard_number() {
        return card_number;
    }
}
