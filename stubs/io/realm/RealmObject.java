/*
 * Part of the small working replacement for Realm's Java library (see Realm): the base class of
 * stored objects.
 */
package io.realm;

public abstract class RealmObject {
}
