/*
 * Wraps one DIDL entry, either a container or an item, together with the UPnP Service it came
 * from. The constructor chosen sets the container flag, which later decides which typed getter
 * returns the object and how toString labels it.
 */
package com.galsaza.model;

import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.Item;

/**
 * Browse条目
 *
 *
 */
public final class BrowseItem {

    private Service service;

    /**
     * Decides which cast getContainer and getItem use, and it is never null once a constructor has
     * run.
     */
    private Boolean container;

    private DIDLObject didlObject;

    private String id;

    private Boolean superLevel = false;

    /**
     * containerItem must not be null, because its id is read at once.
     */
    public BrowseItem(Container containerItem, Service service, Boolean superLevel) {
        this.service = service;
        this.didlObject = containerItem;
        this.id = containerItem.getId();
        this.container = Boolean.valueOf(true);
        this.superLevel = superLevel;
    }

    public BrowseItem(Item item, Service service) {
        this.service = service;
        this.didlObject = item;
        this.id = item.getId();
        this.container = Boolean.valueOf(false);
        this.superLevel = false;
    }

    /**
     * Returns null for items; getItem mirrors this and returns null for containers.
     */
    public final Container getContainer() {
        return this.container.booleanValue() ? (Container) this.didlObject : null;
    }

    public final Item getItem() {
        return this.container.booleanValue() ? null : (Item) this.didlObject;
    }

    public final Boolean isContainer() {
        return this.container;
    }

    /**
     * Two entries are equal when their DIDL ids match, whatever their service or kind.
     */
    public final boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        BrowseItem other = (BrowseItem) o;

        return this.id.equals(other.id);
    }

    public final int hashCode() {
        return this.didlObject.hashCode();
    }

    /**
     * A super-level entry prints "Super Level", a container titled Rock prints " Rock" with a
     * leading space, and an item prints its title alone.
     */
    public final String toString() {
        return this.superLevel.booleanValue() ? "Super Level" : this.container.booleanValue() ? " " + this.didlObject.getTitle() : this.didlObject.getTitle();
    }
}
