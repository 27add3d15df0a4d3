/*
 * Part of the stand-in for the app's backend (see BackendServer): the articles — sub-categories,
 * summaries per sub-category, the hot and choice lists, and details — read from the seed file
 * articles.json beside seed.json. VIP-only (requiredVip) and priced (charge) articles are gated by
 * the app; the server serves every detail to a logged-in user and deducts nothing (there is no
 * purchase call). Articles also answer the search (type "article").
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.Http.obj;

class ArticleApi implements BackendServer.ApiGroup {

    private static final String CATEGORY = "lw";

    private static final class Article {
        String articleId, subCategoryCode, title, summary, tags, imgUrl, source, editUser, content;
        int charge, hot, choice;
        boolean requiredVip;
        long articleTime;
    }

    private final List<Map<String, Object>> subCategories = new ArrayList<>();
    private final List<Article> articles = new ArrayList<>();

    @Override
    public void register(BackendServer s) {
        Store st = s.store();
        try {
            load(st);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read articles.json", e);
        }

        s.get("lwArticle/sub/category/all", r -> subCategories);

        s.get("lwArticle/article/list", r -> {
            String code = r.str("subCategoryCode");
            List<Object> out = new ArrayList<>();
            for (Article a : articles) {
                if (a.subCategoryCode.equals(code)) {
                    out.add(summary(r, a, 0));
                }
            }
            return out;
        });

        s.get("lwArticle/hot/article/list", r -> flagged(r, true));
        s.get("lwArticle/choice/article/list", r -> flagged(r, false));

        s.get("lwArticle/article/detail", r -> {
            String id = r.need("articleId");
            for (Article a : articles) {
                if (a.articleId.equals(id)) {
                    return obj("articleId", a.articleId, "categoryCode", CATEGORY, "subCategoryCode", a.subCategoryCode,
                            "title", a.title, "content", a.content, "source", a.source, "editUser", a.editUser,
                            "tags", a.tags, "charge", a.charge, "requiredVip", a.requiredVip, "articleTime", a.articleTime);
                }
            }
            throw new Http.ApiError(404, "文章不存在");
        });

        st.searchSources.add((r, kw) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Article a : articles) {
                if (a.title.contains(kw) || a.summary.contains(kw) || (a.tags != null && a.tags.contains(kw))) {
                    out.add(obj("type", "article", "contentId", a.articleId, "articleId", a.articleId,
                            "title", a.title, "summary", a.summary, "imgUrl", r.url(a.imgUrl)));
                }
            }
            return out;
        });
    }

    /** Reads articles.json (next to the seed file): sub-categories and articles, newest first. */
    private void load(Store st) throws IOException {
        File f = new File(st.seedFile.getAbsoluteFile().getParentFile(), "articles.json");
        if (!f.isFile()) {
            System.err.println("[server] no articles at " + f);
            return;
        }
        JsonObject root = JsonParser.parseString(Files.readString(f.toPath())).getAsJsonObject();
        for (JsonElement e : root.getAsJsonArray("subCategories")) {
            JsonObject o = e.getAsJsonObject();
            subCategories.add(obj("id", o.get("id").getAsInt(), "categoryCode", CATEGORY, "code", o.get("code").getAsString(),
                    "name", o.get("name").getAsString(), "sort", subCategories.size() + 1));
        }
        for (JsonElement e : root.getAsJsonArray("articles")) {
            JsonObject o = e.getAsJsonObject();
            Article a = new Article();
            a.articleId = o.get("articleId").getAsString();
            a.subCategoryCode = o.get("sub").getAsString();
            a.title = o.get("title").getAsString();
            a.summary = o.get("summary").getAsString();
            a.tags = o.has("tags") ? o.get("tags").getAsString() : null;
            a.source = o.has("source") ? o.get("source").getAsString() : null;
            a.editUser = o.has("editUser") ? o.get("editUser").getAsString() : null;
            a.charge = o.has("charge") ? o.get("charge").getAsInt() : 0;
            a.requiredVip = o.has("requiredVip") && o.get("requiredVip").getAsBoolean();
            a.hot = o.has("hot") ? o.get("hot").getAsInt() : 0;
            a.choice = o.has("choice") ? o.get("choice").getAsInt() : 0;
            a.articleTime = LocalDate.parse(o.get("date").getAsString()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            a.imgUrl = st.placeholder("article-" + a.articleId, o.get("color").getAsString());
            StringBuilder html = new StringBuilder();
            for (JsonElement p : o.getAsJsonArray("content")) {
                html.append("<p>").append(p.getAsString()).append("</p>");
            }
            a.content = html.toString();
            articles.add(a);
        }
        articles.sort(Comparator.comparingLong((Article a) -> a.articleTime).reversed());
    }

    /** The hot (or choice) articles, by their rank in that list. */
    private List<Object> flagged(Http r, boolean hot) {
        List<Article> list = new ArrayList<>();
        for (Article a : articles) {
            if ((hot ? a.hot : a.choice) > 0) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparingInt(a -> hot ? a.hot : a.choice));
        List<Object> out = new ArrayList<>();
        for (Article a : list) {
            out.add(summary(r, a, hot ? a.hot : a.choice));
        }
        return out;
    }

    private static Map<String, Object> summary(Http r, Article a, int sort) {
        return obj("articleId", a.articleId, "imgUrl", r.url(a.imgUrl), "title", a.title, "summary", a.summary,
                "categoryCode", CATEGORY, "subCategoryCode", a.subCategoryCode, "tags", a.tags, "charge", a.charge,
                "requiredVip", a.requiredVip, "sort", sort, "articleTime", a.articleTime);
    }
}
