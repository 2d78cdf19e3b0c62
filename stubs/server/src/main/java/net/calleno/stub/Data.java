// Stand-in for the app's API server (not the real one): the shipped data file's shape and the per-user state.
package net.calleno.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

final class Data {
    static final class Category {
        String id;
        String name;
    }

    static final class Section {
        String id;
        String title;
        List<String> courses;
    }

    static final class Course {
        String id;
        String categoryId;
        String title;
        String description;
        int learnCount;
        double duration;
        List<Chapter> chapters;
    }

    static final class Chapter {
        String id;
        String title;
        String content;
        List<Chapter> children;
    }

    List<Category> categories;
    List<Section> sections;
    List<Course> courses;
    Map<String, Object> copyright;
    Map<String, Object> contact;
    List<Map<String, Object>> banners;
    List<Map<String, Object>> adverts;
    List<Map<String, Object>> dicts;
    List<Map<String, Object>> examples;

    /** Last chapter read in one course. */
    static final class Track {
        String courseId;
        String chapterId;
    }

    static final class User {
        final long id;
        final String mobile;
        String nickName;
        String avatarUrl;
        String lastLoginTime;
        long learnDuration;
        final LinkedHashSet<String> favorites = new LinkedHashSet<>();
        /** Course id to track, least recently learnt first. */
        final LinkedHashMap<String, Track> learnt = new LinkedHashMap<>();
        final Map<String, Double> chapterProgress = new HashMap<>();
        final LinkedList<String> history = new LinkedList<>();
        final LinkedHashMap<String, Map<String, Object>> programs = new LinkedHashMap<>();

        User(long id, String mobile) {
            this.id = id;
            this.mobile = mobile;
            this.nickName = "用户" + mobile.substring(mobile.length() - 4);
            this.avatarUrl = "{base}/static/avatar.png";
        }
    }

    /** Chapter id to chapter and to its course, for every chapter at any depth. */
    final Map<String, Chapter> chapterById = new HashMap<>();
    final Map<String, Course> courseOfChapter = new HashMap<>();

    void index() {
        for (Course c : courses) index(c, c.chapters);
    }

    private void index(Course c, List<Chapter> list) {
        if (list == null) return;
        for (Chapter ch : list) {
            chapterById.put(ch.id, ch);
            courseOfChapter.put(ch.id, c);
            index(c, ch.children);
        }
    }

    Course course(String id) {
        for (Course c : courses) if (c.id.equals(id)) return c;
        return null;
    }

    List<Course> coursesOf(String categoryId) {
        List<Course> out = new ArrayList<>();
        for (Course c : courses) if (c.categoryId.equals(categoryId)) out.add(c);
        return out;
    }
}
