/*
 * Flat, mutable record that gathers playlist, catalog playlist, network, Wi-Fi and device identity
 * fields on one object; no code here reads or checks them, so each producer decides which group it
 * fills. Strings start as "" and booleans as false, so an unset scalar field never reads as null.
 * Every array is created with four slots whose elements stay null until written.
 */
package com.galsaza.model.data;

import com.galsaza.model.data.qobuz.FeaturedTag;
import com.galsaza.model.data.qobuz.Genre;

import java.util.ArrayList;
import java.util.List;

public final class DeviceDetail extends DeviceModelBase {
    // playlist fields, filled by Playlist.toPlaylistInfo
    public String playlistName = "";
    public String owner = "";
    public String coverUrl = "";
    /**
     * Each of these arrays has exactly four slots; an index of 4 or more throws
     * ArrayIndexOutOfBoundsException, and unwritten slots are null, not "".
     */
    public String[] imageUrls = new String[4];
    public String[] songUrls = new String[4];
    public String[] previewUrls = new String[4];
    public boolean isPublic = false;
    public String updatedTime = "";
    /**
     * Kept as text, like tracksCount in the catalog group, so callers must parse it before doing
     * arithmetic.
     */
    public String trackCount = "";
    public String sortOrder = "";
    public boolean isEnabled = false;
    public boolean isShared = false;
    public String subtitle5 = "";
    public boolean isFeatured = false;
    public String link = "";
    public String region = "";
    public String language = "";
    public String lastPlayed = "";
    public String summary = "";
    public List<FeaturedTag> featuredTags = new ArrayList<>();
    // catalog playlist fields, filled by CatalogJsonParser
    public String id = "";
    public String ownerId = "";
    public String ownerName = "";
    public boolean isCollaborative = false;
    public boolean isPublished = false;
    public String tracksCount = "";
    public String usersCount = "";
    public String publicAt = "";
    public String createdAt = "";
    public String updatedAt = "";
    public String[] images = new String[4];
    public String[] images150 = new String[4];
    public String[] images300 = new String[4];
    /** Whether the list row offers delete (the user owns the playlist). */
    public boolean deleteVisible = false;

    public boolean isConnected = false;
    public String name = "";
    public String ip = "";
    public String mac = "";

    /**
     * Four-slot arrays; nothing here keeps an entry in one aligned with the same index in the
     * others.
     */
    public String[] dnsServers = new String[4];
    public String[] gateways = new String[4];
    public String[] subnetMasks = new String[4];
    public boolean isDhcp = false;

    public String ssid = "";
    public String password = "";
    public String securityMode = "";
    public boolean isWpsEnabled = false;
    public boolean isSecure = false;

    public String country = "";
    public boolean isOnline = false;

    public String firmware = "";
    public String hardware = "";
    public String serial = "";
    public String modelName = "";
    public String version = "";

    public String timezone = "";

    /**
     * A separate list object from featuredTags; filling one leaves the other empty.
     */
    public List<FeaturedTag> tags = new ArrayList<FeaturedTag>();
    public List<Genre> genres = new ArrayList<Genre>();

	public String duration = "";
}
