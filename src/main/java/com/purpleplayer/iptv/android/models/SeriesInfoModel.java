/*
 * Two nested model types extend BaseModel: Episodes carries per-episode fields behind plain
 * getters and setters, and Seasons adds no members of its own. The outer class has no state and
 * only groups the two.
 */
package com.purpleplayer.iptv.android.models;

/** The seasons and episodes of a series. */
public class SeriesInfoModel {
    /**
     * Each field is read and written only through its accessor pair, and every setter stores the
     * given value without checks, so null strings pass through unchanged.
     */
    public static class Episodes extends BaseModel {
        /**
         * connection_id is a primitive long and stays 0 until set.
         */
        private long connection_id;
        private String id;
        private String title;
        /**
         * The season is kept as text, not as a number, so nothing here orders or compares seasons.
         */
        private String season;
        private String movie_image;
        private String container_extension;
        /**
         * watched starts false on a new object.
         */
        private boolean watched;

        public long getConnection_id() {
            return connection_id;
        }

        public void setConnection_id(long connection_id) {
            this.connection_id = connection_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSeason() {
            return season;
        }

        public void setSeason(String season) {
            this.season = season;
        }

        public String getMovie_image() {
            return movie_image;
        }

        public void setMovie_image(String movie_image) {
            this.movie_image = movie_image;
        }

        public String getContainer_extension() {
            return container_extension;
        }

        public void setContainer_extension(String container_extension) {
            this.container_extension = container_extension;
        }

        public boolean isWatched() {
            return watched;
        }

        public void setWatched(boolean watched) {
            this.watched = watched;
        }
    }

    public static class Seasons extends BaseModel {
    }
}
