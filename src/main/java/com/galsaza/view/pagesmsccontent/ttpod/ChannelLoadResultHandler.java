/*
 * Handles the result of each channel page request made by the fragment's loadData. Pages are
 * gathered in fragment.rawSongs, and while few songs have been collected and pages remain, this
 * handler increments fragment.page and calls loadData(true) itself, so one user request can chain
 * several fetches. Once enough songs are gathered, or no pages are left, the raw details are
 * converted to AlbumInfo entries. Entries whose play URI is already in fragment.songs are dropped,
 * and the merged list is posted to fragment.handler as a SetListTask. A failed request resets the
 * paging state and updates the empty label.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import android.view.View;

import com.galsaza.action.metadata.PagedSongsListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumDetail;
import com.galsaza.model.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

final class ChannelLoadResultHandler implements PagedSongsListener {
    final TtpodChannelFragment fragment;

    ChannelLoadResultHandler(TtpodChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        // Called with false and no text, as on every path here that ends a load; loadData calls it
        // with true and the please-wait text when it is not forced.
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        // Clearing loading lets the next loadData call through. A false hasMore makes
        // PullRefreshHandler end the pull without fetching, and page goes back to 1.
        fragment.loading = false;
        fragment.hasMore = false;
        fragment.page = 1;

        // Drops any task still pending on the handler, such as an earlier SetListTask, so it
        // cannot replace the list after this failure.
        if (fragment.handler != null) {
            fragment.handler.removeCallbacksAndMessages(null);
        }

        // Rebinds the songs published so far, so a failed page keeps the rows already shown.
        fragment.adapter.setSongs(fragment.songs);
        fragment.adapter.notifyDataSetChanged();
        if (fragment.listView.isRefreshing()) {
            fragment.listView.onRefreshComplete();
        }

        // The label counts as empty unless the check proves otherwise. An exception, for example
        // from a null adapter, leaves it empty, and a non-null adapter whose list is null counts
        // as not empty.
        boolean empty = true;
        try {
            if (fragment.listView != null && (fragment.adapter != null
                    && fragment.adapter.getSongs() == null || fragment.adapter.getSongs().size() > 0)) {
                empty = false;
            }
        } catch (Exception ignored) { }

        if (fragment.emptyView != null) {
            if (empty) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onSuccess(List<AlbumDetail> result, int totalCount, int totalPages) {
        // totalPages decides whether more pages may be chained below, and totalCount is compared
        // with loadedCount in loadData to stop fetching.
        fragment.totalPages = totalPages;
        fragment.totalCount = totalCount;
        fragment.loading = false;
        // The refresh indicator is ended on every success path, including those that go on to
        // chain another request.
        fragment.listView.onRefreshComplete();

        // A null result carries no songs. Past the last page, whatever rawSongs holds is
        // published; otherwise the next page is requested.
        if (result == null) {
            if (fragment.page > fragment.totalPages) {
                WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
                {
                    // Each detail with at least one track becomes an AlbumInfo that takes bitrate,
                    // trackId and format from the last entry of its tracks list. For example, a
                    // detail with three tracks reads tracks.get(2). Details with null or empty
                    // tracks are skipped, and creator is copied into both creator and artist.
                    List<AlbumDetail> details = fragment.rawSongs;
                    List<AlbumInfo> converted = new ArrayList<>();
                    AlbumInfo info;
                    if (details != null) {
                        for (int index = 0; index < details.size(); ++index) {
                            AlbumDetail detail = details.get(index);
                            if (detail.tracks != null && detail.tracks.size() > 0) {
                                info = new AlbumInfo();
                                info.songId = detail.songId;
                                info.title = detail.title;
                                info.creator = detail.creator;
                                info.artist = detail.creator;
                                info.singerId = detail.singerId;
                                info.album = detail.album;
                                info.albumId = detail.albumId;
                                info.sourceType = org.teleal.cling.support.c.a.f.SourceNames.TTPOD;
                                info.channels = detail.type;
                                info.sampleRate = detail.tracks.get(detail.tracks.size() - 1).bitrate;
                                info.duration = detail.tracks.get(detail.tracks.size() - 1).trackId;
                                info.playUri = detail.tracks.get(detail.tracks.size() - 1).format;
                            } else {
                                info = null;
                            }

                            if (info != null) {
                                converted.add(info);
                            }
                        }
                    }

                    // hasMore is true only when this batch yielded at least one entry, which lets
                    // a later pull request another page.
                    if (converted.size() == 0) {
                        fragment.hasMore = false;
                    } else {
                        fragment.hasMore = true;
                    }

                    // Only songs whose play URI is not listed yet are appended
                    List<AlbumInfo> merged = new ArrayList<>(fragment.songs);
                    List<AlbumInfo> added = new ArrayList<>();
                    // existingCount is fixed before anything is added. Only the entries copied
                    // from fragment.songs are searched, newest first, and candidates from this
                    // batch are not compared with each other.
                    int existingCount = merged.size();
                    for (AlbumInfo candidate : converted) {
                        boolean duplicate = false;
                        for (int index = existingCount - 1; index >= 0; --index) {
                            if (candidate.playUri.equals(merged.get(index).playUri)) {
                                duplicate = true;
                                break;
                            }
                        }

                        if (!duplicate) {
                            candidate.sourceType = org.teleal.cling.support.c.a.f.SourceNames.TTPOD;
                            added.add(candidate);
                        }
                    }

                    merged.addAll(added);
                    // Pending tasks are removed so only the newest SetListTask runs.
                    // fragment.songs changes only when that task runs on the handler's thread, not
                    // here. rawSongs is not cleared, so each later publish converts every gathered
                    // detail again, and the play URI check drops the ones already listed.
                    if (fragment.handler != null) {
                        fragment.handler.removeCallbacksAndMessages(null);
                        fragment.handler.post(new SetListTask(fragment, merged));
                    }
                }
            } else {
                // This path only increments the page and chains loadData(true), so no wait message
                // is shown. loading was already cleared above, so the call is not ignored.
                ++fragment.page;
                fragment.loadData(true);
            }
        } else {
            // loadedCount adds up the sizes of every non-null page. loadData posts
            // NoMoreResultsTask once it equals a non-zero totalCount.
            fragment.loadedCount = fragment.loadedCount + result.size();
            // Small pages are collected until more than 30 songs are gathered or no pages are left
            if (result.size() <= 30) {
                // When rawSongs is empty or null, the result list object itself becomes rawSongs;
                // later pages are appended to it.
                if (fragment.rawSongs != null && fragment.rawSongs.size() > 0) {
                    if (result != null) {
                        fragment.rawSongs.addAll(result);
                    }
                } else {
                    fragment.rawSongs = result;
                }

                // For example, with pages of 20 songs and totalPages 5, page 1 gives 20 songs (at
                // most 30) and page 2 is requested. After page 2, rawSongs holds 40, which is more
                // than 30, so the collected songs are published.
                if (fragment.page < fragment.totalPages && fragment.rawSongs.size() <= 30) {
                    ++fragment.page;
                    fragment.loadData(true);
                } else {
                    // The same conversion, hasMore and merge steps as the null-result branch above
                    // run on the gathered rawSongs.
                    WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
                    {
                        List<AlbumDetail> details = fragment.rawSongs;
                        List<AlbumInfo> converted = new ArrayList<>();
                        AlbumInfo info;
                        if (details != null) {
                            for (int index = 0; index < details.size(); ++index) {
                                AlbumDetail detail = details.get(index);
                                if (detail.tracks != null && detail.tracks.size() > 0) {
                                    info = new AlbumInfo();
                                    info.songId = detail.songId;
                                    info.title = detail.title;
                                    info.creator = detail.creator;
                                    info.artist = detail.creator;
                                    info.singerId = detail.singerId;
                                    info.album = detail.album;
                                    info.albumId = detail.albumId;
                                    info.sourceType = org.teleal.cling.support.c.a.f.SourceNames.TTPOD;
                                    info.channels = detail.type;
                                    info.sampleRate = detail.tracks.get(detail.tracks.size() - 1).bitrate;
                                    info.duration = detail.tracks.get(detail.tracks.size() - 1).trackId;
                                    info.playUri = detail.tracks.get(detail.tracks.size() - 1).format;
                                } else {
                                    info = null;
                                }

                                if (info != null) {
                                    converted.add(info);
                                }
                            }
                        }

                        if (converted.size() == 0) {
                            fragment.hasMore = false;
                        } else {
                            fragment.hasMore = true;
                        }

                        List<AlbumInfo> merged = new ArrayList<>(fragment.songs);
                        List<AlbumInfo> added = new ArrayList<>();
                        int existingCount = merged.size();
                        for (AlbumInfo candidate : converted) {
                            boolean duplicate = false;
                            for (int index = existingCount - 1; index >= 0; --index) {
                                if (candidate.playUri.equals(merged.get(index).playUri)) {
                                    duplicate = true;
                                    break;
                                }
                            }

                            if (!duplicate) {
                                candidate.sourceType = org.teleal.cling.support.c.a.f.SourceNames.TTPOD;
                                added.add(candidate);
                            }
                        }

                        merged.addAll(added);
                        if (fragment.handler != null) {
                            fragment.handler.removeCallbacksAndMessages(null);
                            fragment.handler.post(new SetListTask(fragment, merged));
                        }
                    }
                }
                // Returning here keeps the small-page path from also running the large-page path
                // below.
                return;
            }

            // A page of more than 30 songs, such as a full page of 50, is appended and published
            // at once without chaining.
            if (fragment.rawSongs != null && fragment.rawSongs.size() > 0) {
                if (result != null) {
                    fragment.rawSongs.addAll(result);
                }
            } else {
                fragment.rawSongs = result;
            }

            // The same conversion, hasMore and merge steps as above follow.
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
            {
                List<AlbumDetail> details = fragment.rawSongs;
                List<AlbumInfo> converted = new ArrayList<>();
                AlbumInfo info;
                if (details != null) {
                    for (int index = 0; index < details.size(); ++index) {
                        AlbumDetail detail = details.get(index);
                        if (detail.tracks != null && detail.tracks.size() > 0) {
                            info = new AlbumInfo();
                            info.songId = detail.songId;
                            info.title = detail.title;
                            info.creator = detail.creator;
                            info.artist = detail.creator;
                            info.singerId = detail.singerId;
                            info.album = detail.album;
                            info.albumId = detail.albumId;
                            info.sourceType = org.teleal.cling.support.c.a.f.SourceNames.TTPOD;
                            info.channels = detail.type;
                            info.sampleRate = detail.tracks.get(detail.tracks.size() - 1).bitrate;
                            info.duration = detail.tracks.get(detail.tracks.size() - 1).trackId;
                            info.playUri = detail.tracks.get(detail.tracks.size() - 1).format;
                        } else {
                            info = null;
                        }

                        if (info != null) {
                            converted.add(info);
                        }
                    }
                }

                if (converted.size() == 0) {
                    fragment.hasMore = false;
                } else {
                    fragment.hasMore = true;
                }

                List<AlbumInfo> merged = new ArrayList<>(fragment.songs);
                List<AlbumInfo> added = new ArrayList<>();
                int existingCount = merged.size();
                for (AlbumInfo candidate : converted) {
                    boolean duplicate = false;
                    for (int index = existingCount - 1; index >= 0; --index) {
                        if (candidate.playUri.equals(merged.get(index).playUri)) {
                            duplicate = true;
                            break;
                        }
                    }

                    if (!duplicate) {
                        candidate.sourceType = org.teleal.cling.support.c.a.f.SourceNames.TTPOD;
                        added.add(candidate);
                    }
                }

                merged.addAll(added);
                if (fragment.handler != null) {
                    fragment.handler.removeCallbacksAndMessages(null);
                    fragment.handler.post(new SetListTask(fragment, merged));
                }
            }
        }
    }
}
