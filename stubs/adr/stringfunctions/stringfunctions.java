// Stand-in for the StringFunctions library: split, join and random short strings.
package adr.stringfunctions;

import java.security.SecureRandom;
import java.util.regex.Pattern;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class stringfunctions {
private static final SecureRandom RND = new SecureRandom();

public String _initialize(BA ba) {
return "";
}
// splits text at every occurrence of the literal separator, keeping empty parts
public List _split(String text, String separator) {
List l = new List();
l.Initialize();
for (String s : text.split(Pattern.quote(separator), -1)) l.Add(s);
return l;
}
// joins the items; newLines puts a line break between them, quoted wraps each in double quotes
public String _join(List items, boolean newLines, boolean quoted) {
StringBuilder sb = new StringBuilder();
for (int i = 0; i < items.getSize(); i++) {
if (i > 0 && newLines) sb.append('\n');
String s = String.valueOf(items.Get(i));
sb.append(quoted ? "\"" + s + "\"" : s);
}
return sb.toString();
}
// a random string of the given length: kind 1 digits, kind 2 letters and digits, else letters
public String _randomstring(int length, int kind) {
String digits = "0123456789", letters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
String chars = kind == 1 ? digits : kind == 2 ? letters + digits : letters;
StringBuilder sb = new StringBuilder();
for (int i = 0; i < length; i++) sb.append(chars.charAt(RND.nextInt(chars.length())));
return sb.toString();
}
}
