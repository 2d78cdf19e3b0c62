/*
 * Supplies prism4j grammars for clike and java, building each on its first request and caching it.
 * grammar answers null for any other name and does not cache it. The java grammar extends the
 * clike grammar that the given Prism4j resolves by name. It then inserts annotation and generics
 * tokens at fixed places in the token order. languages reports the same two names.
 */
package net.calleno.app.activity.course.read;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import io.noties.prism4j.GrammarLocator;
import io.noties.prism4j.GrammarUtils;
import io.noties.prism4j.Prism4j;

import static io.noties.prism4j.Prism4j.pattern;
import static io.noties.prism4j.Prism4j.token;
import static java.util.regex.Pattern.CASE_INSENSITIVE;
import static java.util.regex.Pattern.MULTILINE;
import static java.util.regex.Pattern.compile;

/**
 * Grammars for java and the clike it extends, as prism4j-bundler 2.0.0 (Apache-2.0) ships them in
 * languages/Prism_clike.java and Prism_java.java; built once per name.
 */
public class DefaultPrismGrammarLocator implements GrammarLocator {
    /**
     * Written only inside the synchronized grammar method, so concurrent first requests for one
     * name build it once.
     */
    private final Map<String, Prism4j.Grammar> cache = new HashMap<>();

    @Override
    public synchronized Prism4j.Grammar grammar(Prism4j prism4j, String language) {
        Prism4j.Grammar grammar = cache.get(language);
        if (grammar == null) {
            if ("clike".equals(language)) {
                grammar = clike();
            } else if ("java".equals(language)) {
                grammar = java(prism4j);
            } else {
                // Returns before caching, so an unknown name repeats both checks on every call and
                // still gets null.
                return null;
            }
            // Cached after building, so later calls for the same name return this same instance.
            cache.put(language, grammar);
        }
        return grammar;
    }

    @Override
    public Set<String> languages() {
        // A new set on each call, so a caller that changes it leaves the locator unaffected.
        return new HashSet<>(Arrays.asList("clike", "java"));
    }

    private static Prism4j.Grammar clike() {
        return Prism4j.grammar(
                "clike",
                token(
                        "comment",
                        pattern(compile("(^|[^\\\\])\\/\\*[\\s\\S]*?(?:\\*\\/|$)"), true),
                        pattern(compile("(^|[^\\\\:])\\/\\/.*"), true, true)
                ),
                token(
                        "string",
                        pattern(compile("([\"'])(?:\\\\(?:\\r\\n|[\\s\\S])|(?!\\1)[^\\\\\\r\\n])*\\1"), false, true)
                ),
                token(
                        "class-name",
                        pattern(
                                compile("((?:\\b(?:class|interface|extends|implements|trait|instanceof|new)\\s+)|(?:catch\\s+\\())[\\w.\\\\]+"),
                                true,
                                false,
                                null,
                                Prism4j.grammar("inside", token("punctuation", pattern(compile("[.\\\\]"))))
                        )
                ),
                token(
                        "keyword",
                        pattern(compile("\\b(?:if|else|while|do|for|return|in|instanceof|function|new|try|throw|catch|finally|null|break|continue)\\b"))
                ),
                token("boolean", pattern(compile("\\b(?:true|false)\\b"))),
                token("function", pattern(compile("[a-z0-9_]+(?=\\()", CASE_INSENSITIVE))),
                token(
                        "number",
                        pattern(compile("\\b0x[\\da-f]+\\b|(?:\\b\\d+\\.?\\d*|\\B\\.\\d+)(?:e[+-]?\\d+)?", CASE_INSENSITIVE))
                ),
                token("operator", pattern(compile("--?|\\+\\+?|!=?=?|<=?|>=?|==?=?|&&?|\\|\\|?|\\?|\\*|\\/|~|\\^|%"))),
                token("punctuation", pattern(compile("[{}\\[\\];(),.:]")))
        );
    }

    private static Prism4j.Grammar java(Prism4j prism4j) {
        // Kept in a variable because the generics token below reuses it in its nested grammar.
        final Prism4j.Token keyword = token("keyword", pattern(compile("\\b(?:abstract|continue|for|new|switch|assert|default|goto|package|synchronized|boolean|do|if|private|this|break|double|implements|protected|throw|byte|else|import|public|throws|case|enum|instanceof|return|transient|catch|extends|int|short|try|char|final|interface|static|void|class|finally|long|strictfp|volatile|const|float|native|super|while)\\b")));

        // extend copies clike under the name java and swaps in these keyword, number and operator
        // tokens by name. number adds forms such as 0b101, 0x1.8p3 and 2.5f. The operator
        // lookbehind skips an operator that comes right after a dot.
        final Prism4j.Grammar java = GrammarUtils.extend(GrammarUtils.require(prism4j, "clike"), "java",
                keyword,
                token("number", pattern(compile("\\b0b[01]+\\b|\\b0x[\\da-f]*\\.?[\\da-fp-]+\\b|(?:\\b\\d+\\.?\\d*|\\B\\.\\d+)(?:e[+-]?\\d+)?[df]?", CASE_INSENSITIVE))),
                token("operator", pattern(
                        compile("(^|[^.])(?:\\+[+=]?|-[-=]?|!=?|<<?=?|>>?>?=?|==?|&[&=]?|\\|[|=]?|\\*=?|\\/=?|%=?|\\^=?|[?:~])", MULTILINE),
                        true
                ))
        );

        // Placed ahead of function so that in @SuppressWarnings("x") the annotation token takes
        // @SuppressWarnings before function can take the name in front of the parenthesis; the
        // token is aliased as punctuation.
        GrammarUtils.insertBeforeToken(java, "function",
                token("annotation", pattern(
                        compile("(^|[^.])@\\w+"),
                        true,
                        false,
                        "punctuation"
                ))
        );

        // Placed ahead of class-name; it paints angle-bracketed lists such as <K, V> or
        // <Map.Entry>, tokenizes keywords and brackets inside them, and uses function as its
        // alias.
        GrammarUtils.insertBeforeToken(java, "class-name",
                token("generics", pattern(
                        compile("<\\s*\\w+(?:\\.\\w+)?(?:\\s*,\\s*\\w+(?:\\.\\w+)?)*>", CASE_INSENSITIVE),
                        false,
                        false,
                        "function",
                        Prism4j.grammar(
                                "inside",
                                keyword,
                                token("punctuation", pattern(compile("[<>(),.:]")))
                        )
                ))
        );

        return java;
    }
}
