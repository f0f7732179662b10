/*
 * Takes a --css option and the first plain argument as a file path, then prints the first tag in
 * that HTML file matching the selector, with its text, or "not found". The query is registered
 * with findFirst before find() reads the document.
 */
import br.com.solmerix.core.args.Args;
import br.com.solmerix.core.args.Argument;
import br.com.solmerix.core.io.File;
import br.com.solmerix.core.io.HtmlFinder;
import br.com.solmerix.core.io.SingleValue;

import java.nio.file.Paths;
import java.util.Optional;

/**
 * Prints the first tag of an HTML file that matches a CSS selector, and its text.
 */
public class Find {

  public static void main(String[] args) throws Exception {
    Args line = Args.of(args);
    String css = line.option("css").orElse(null);
    Optional<Argument> path = line.argumentStream().findFirst();

    // Without both a selector and a file, only the usage line is printed.
    if (css == null || !path.isPresent()) {
      System.out.println("usage: Find --css SELECTOR FILE.html");
      return;
    }

    File file = File.of(Paths.get(path.get().text()));

    try (HtmlFinder finder = HtmlFinder.open(file.openStream())) {
      SingleValue first = finder.findFirst(css);
      finder.find();
      System.out.println(first.found() ? first.get() + " " + first.textOrEmpty() : "not found");
    }
  }

}
