/*
 * Binder-style interface that exposes a list of ListItem values and a text string.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public interface ItemListProvider extends IInterface {
  List<ListItem> getItems();

  String getText();

}
