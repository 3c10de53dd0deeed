// Stand-in for the UPnP library's DIDL-Lite object (id, title, creator, class, resources, properties), written from this app's callers.
package org.teleal.cling.support.model;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public abstract class DIDLObject {
	/** The upnp:class of an object, e.g. "object.container". */
	public static class Class {
		private final String value;

		public Class(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Class && ((Class) o).value.equals(value);
		}

		@Override
		public int hashCode() {
			return value.hashCode();
		}

		@Override
		public String toString() {
			return value;
		}
	}

	/** One metadata element of an object, named by its DIDL-Lite element. */
	public abstract static class Property<V> {
		private final V value;
		private final String name;

		protected Property(V value, String name) {
			this.value = value;
			this.name = name;
		}

		public V getValue() {
			return value;
		}

		public String getDescriptorName() {
			return name;
		}

		@Override
		public String toString() {
			return name + "=" + value;
		}

		public static class UPNP {
			public static class ORIGINAL_TRACK_NUMBER extends Property<Integer> {
				public ORIGINAL_TRACK_NUMBER(Integer value) {
					super(value, "originalTrackNumber");
				}
			}

			public static class ALBUM extends Property<String> {
				public ALBUM(String value) {
					super(value, "album");
				}
			}

			public static class ARTIST extends Property<PersonWithRole> {
				public ARTIST(PersonWithRole value) {
					super(value, "artist");
				}
			}

			public static class GENRE extends Property<String> {
				public GENRE(String value) {
					super(value, "genre");
				}
			}

			public static class ALBUM_ART_URI extends Property<URI> {
				public ALBUM_ART_URI(URI value) {
					super(value, "albumArtURI");
				}
			}
		}
	}

	protected String id;
	protected String parentID;
	protected String title;
	protected String creator;
	protected boolean restricted = true;
	protected WriteStatus writeStatus;
	protected Class clazz;
	protected List<Res> resources = new ArrayList<Res>();
	protected List<Property> properties = new ArrayList<Property>();

	protected DIDLObject() {
	}

	protected DIDLObject(String id, String parentID, String title, String creator, Class clazz) {
		this.id = id;
		this.parentID = parentID;
		this.title = title;
		this.creator = creator;
		this.clazz = clazz;
	}

	public String getId() {
		return id;
	}

	public DIDLObject setId(String id) {
		this.id = id;
		return this;
	}

	public String getParentID() {
		return parentID;
	}

	/**
	 * Returns nothing in this stub, while the library's setter returns the object for call
	 * chaining.
	 */
	public void setParentID(String parentID) {
		this.parentID = parentID;
	}

	public String getTitle() {
		return title;
	}

	public DIDLObject setTitle(String title) {
		this.title = title;
		return this;
	}

	public String getCreator() {
		return creator;
	}

	/**
	 * Returns nothing in this stub, while the library's setter returns the object for call
	 * chaining.
	 */
	public void setCreator(String creator) {
		this.creator = creator;
	}

	public boolean isRestricted() {
		return restricted;
	}

	public void setRestricted(boolean restricted) {
		this.restricted = restricted;
	}

	public WriteStatus getWriteStatus() {
		return writeStatus;
	}

	public void setWriteStatus(WriteStatus writeStatus) {
		this.writeStatus = writeStatus;
	}

	public Class getClazz() {
		return clazz;
	}

	public void setClazz(Class clazz) {
		this.clazz = clazz;
	}

	public List<Res> getResources() {
		return resources;
	}

	public Res getFirstResource() {
		return resources.isEmpty() ? null : resources.get(0);
	}

	public void addResource(Res res) {
		resources.add(res);
	}

	public List<Property> getProperties() {
		return properties;
	}

	public void addProperty(Property property) {
		if (property != null) properties.add(property);
	}

	/** The value of the first property of this kind, or null. */
	@SuppressWarnings("unchecked")
	public <V> V getFirstPropertyValue(java.lang.Class<? extends Property<V>> type) {
		for (Property p : properties) {
			if (type.isInstance(p)) return (V) p.getValue();
		}
		return null;
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && id != null && id.equals(((DIDLObject) o).id);
	}

	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}

	@Override
	public String toString() {
		return "(" + getClass().getSimpleName() + ") " + id + " " + title;
	}
}
