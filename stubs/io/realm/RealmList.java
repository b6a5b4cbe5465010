/*
 * Part of the small working replacement for Realm's Java library (see Realm): a to-many relation.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmObject> extends ArrayList<E> {
}
