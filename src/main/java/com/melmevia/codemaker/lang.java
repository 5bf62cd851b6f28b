/*
 * Supplies every piece of on-screen text for the app in the language the caller picks, with one
 * static method per label or message. Each method switches on the integer language index. Most
 * methods start from the English text and overwrite it in a case branch, so index 1 and any
 * unmatched index keep English. A smaller group starts from the text that indexes 2 and 3 share,
 * returns English for 1 straight away, and resets to English in the default branch. The help text
 * is the only string read from asset files rather than held inline, and no method reads or writes
 * shared state, so they can be called in any order.
 */
package com.melmevia.codemaker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

// Localized UI strings. Language index: 1 English, 2 Spanish, 3 Portuguese, 4 Arabic, 5 Dutch, 6 Russian;
// any other index falls back to English.
public class lang {
	/**
	 * A single instance is created when the class loads. The static lookups below never use it, so
	 * no instance setup has to happen before a caller asks for a string.
	 */
	private static lang mostCurrent = new lang();
	/**
	 * These fields all start as null. Every string method in this class is static and depends only
	 * on its language argument, so none of them needs these fields to be set first.
	 */
	public Common common = null;
	public dateutils dateUtils = null;
	public main mainActivity = null;
	public login loginActivity = null;
	public mikrotikdata mikrotikData = null;
	public dash dashActivity = null;
	public carddesign cardDesign = null;
	public starter starterService = null;
	public contact contactActivity = null;
	public generatecard generateCard = null;
	public details detailsActivity = null;
	public setting setting = null;
	public settingactivity settingActivity = null;
	public sizesize sizeSize = null;
	public xuiviewsutils xuiViewsUtils = null;

	/**
	 * Always throws, so this module cannot be handed out as an object reference. Callers reach its
	 * text only through the static methods, passing a language index each time.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	// Help text is read from the per-language asset file "<index>.txt".
	public static String _help_informations(BA _ba, int language) throws Exception {
		// s has no starting value here, unlike the inline labels. Java's definite-assignment rule
		// is met because every one of the seven switch paths, default included, assigns it before
		// the return.
		String s;
		switch (language) {
			case 1:
				// File.ReadString loads the whole asset as one string, so language 1 yields the
				// full contents of 1.txt. If the asset is absent or unreadable, the exception
				// propagates to the caller because nothing in this method catches it.
				s = File.ReadString(File.getDirAssets(), "1.txt");
				break;
			case 2:
				s = File.ReadString(File.getDirAssets(), "2.txt");
				break;
			case 3:
				s = File.ReadString(File.getDirAssets(), "3.txt");
				break;
			case 4:
				s = File.ReadString(File.getDirAssets(), "4.txt");
				break;
			case 5:
				s = File.ReadString(File.getDirAssets(), "5.txt");
				break;
			case 6:
				s = File.ReadString(File.getDirAssets(), "6.txt");
				break;
			default:
				// An index outside 1 to 6 gives an empty string here rather than English, and no
				// asset is opened. For example, language 0 or 7 returns "" at once.
				s = "";
				break;
		}
		return s;
	}

	/**
	 * The count is the fixed digit 0 inside every translation, and the method takes no count
	 * argument, so the returned sentence always states zero whichever language is picked. Index 1
	 * has no case, so it keeps the English starting text.
	 */
	public static String _a0_codes_will_be_generated(BA _ba, int language) throws Exception {
		String s = "0 code(s) will be generated";
		switch (language) {
			case 2:
				s = "Se generar\u00e1n 0 c\u00f3digos";
				break;
			case 3:
				s = "0 c\u00f3digo (s) ser\u00e3o gerados";
				break;
			case 4:
				s = "\u0633\u064a\u062a\u0645 \u062a\u0648\u0644\u064a\u062f 0 \u0643\u0648\u062f";
				break;
			case 5:
				s = "0 code(s) worden gegenereerd";
				break;
			case 6:
				s = "0 \u043a\u043e\u0434\u043e\u0432 \u0431\u0443\u0434\u0435\u0442 \u0441\u0433\u0435\u043d\u0435\u0440\u0438\u0440\u043e\u0432\u0430\u043d\u043e";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * English sits in s first, and cases 2 to 6 replace it. Any other index, such as 1, 0 or a
	 * negative number, passes through default untouched and returns the English phrase.
	 */
	public static String _bind_on_first_use(BA _ba, int language) throws Exception {
		String s = "Bind on first use";
		switch (language) {
			case 2:
				s = "Se une al primer uso";
				break;
			case 3:
				s = "Encaderna\u00e7\u00e3o no primeiro uso";
				break;
			case 4:
				s = "\u0631\u0628\u0637 \u0639\u0646\u062f \u0623\u0648\u0644 \u0627\u0633\u062a\u062e\u062f\u0627\u0645";
				break;
			case 5:
				s = "Binden bij eerste gebruik";
				break;
			case 6:
				s = "\u041f\u0440\u0438\u0432\u044f\u0437\u0430\u0442\u044c \u043f\u0440\u0438 \u043f\u0435\u0440\u0432\u043e\u043c \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u0438";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The translations here are shorter than the English starting text; Spanish (2), for instance,
	 * returns only "Tarjetas". Index 1 falls through to default and keeps "Cards Count".
	 */
	public static String _cards_count(BA _ba, int language) throws Exception {
		String s = "Cards Count";
		switch (language) {
			case 2:
				s = "Tarjetas";
				break;
			case 3:
				s = "Cartas";
				break;
			case 4:
				s = "\u0639\u062f\u062f \u0627\u0644\u0643\u0631\u0648\u062a";
				break;
			case 5:
				s = "Kaarten";
				break;
			case 6:
				s = "\u041a\u0430\u0440\u0442\u044b";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Five overrides follow the English starting text. Language 3 returns "Escolha uma foto",
	 * while language 1 and any unlisted index return "Choose a photo".
	 */
	public static String _choose_a_photo(BA _ba, int language) throws Exception {
		String s = "Choose a photo";
		switch (language) {
			case 2:
				s = "Elige una foto";
				break;
			case 3:
				s = "Escolha uma foto";
				break;
			case 4:
				s = "\u0625\u062e\u062a\u0631 \u0635\u0648\u0631\u0629";
				break;
			case 5:
				s = "Kies een foto";
				break;
			case 6:
				s = "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0444\u043e\u0442\u043e";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The lookup follows the same pattern as the labels above: the English starting text survives
	 * unless the index is 2 to 6. For example, language 5 returns "Klik hier".
	 */
	public static String _click_here(BA _ba, int language) throws Exception {
		String s = "Click Here";
		switch (language) {
			case 2:
				s = "Haga clic aqu\u00ed";
				break;
			case 3:
				s = "Clique aqui";
				break;
			case 4:
				s = "\u0625\u0636\u063a\u0637 \u0647\u0646\u0627";
				break;
			case 5:
				s = "Klik hier";
				break;
			case 6:
				s = "\u041a\u043b\u0438\u043a\u043d\u0438\u0442\u0435 \u0441\u044e\u0434\u0430";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The returned sentence names email as the contact channel in every branch. Index 1 and
	 * unknown indexes keep the English starting text.
	 */
	public static String _click_here_to_contact_us_via_email(BA _ba, int language) throws Exception {
		String s = "Click here to contact us via Email";
		switch (language) {
			case 2:
				s = "Haga clic aqu\u00ed para contactarnos a trav\u00e9s de Correo electr\u00f3nico";
				break;
			case 3:
				s = "Clique aqui para nos contactar por Email";
				break;
			case 4:
				s = "\u0627\u0636\u063a\u0637 \u0647\u0646\u0627 \u0644\u0644\u062a\u0648\u0627\u0635\u0644 \u0628\u0646\u0627 \u0639\u0628\u0631 \u0627\u0644\u0627\u064a\u0645\u064a\u0644";
				break;
			case 5:
				s = "Klik hier om contact met ons op te nemen via E-mail";
				break;
			case 6:
				s = "\u041d\u0430\u0436\u043c\u0438\u0442\u0435 \u0437\u0434\u0435\u0441\u044c, \u0447\u0442\u043e\u0431\u044b \u0441\u0432\u044f\u0437\u0430\u0442\u044c\u0441\u044f \u0441 \u043d\u0430\u043c\u0438 \u0447\u0435\u0440\u0435\u0437  \u044d\u043b\u0435\u043a\u0442\u0440\u043e\u043d\u043d\u043e\u0439 \u043f\u043e\u0447\u0442\u0435";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The sibling methods for email, Telegram and WhatsApp are built the same way, so adding a
	 * language means adding a case to each of the four.
	 */
	public static String _click_here_to_contact_us_via_facebook(BA _ba, int language) throws Exception {
		String s = "Click here to contact us via Facebook";
		switch (language) {
			case 2:
				s = "Haga clic aqu\u00ed para contactarnos a trav\u00e9s de Correo Facebook";
				break;
			case 3:
				s = "Clique aqui para nos contactar por Facebook";
				break;
			case 4:
				s = "\u0627\u0636\u063a\u0637 \u0647\u0646\u0627 \u0644\u0644\u062a\u0648\u0627\u0635\u0644 \u0628\u0646\u0627 \u0639\u0628\u0631 \u0641\u064a\u0633 \u0628\u0648\u0643";
				break;
			case 5:
				s = "Klik hier om contact met ons op te nemen via Facebook";
				break;
			case 6:
				s = "\u041d\u0430\u0436\u043c\u0438\u0442\u0435 \u0437\u0434\u0435\u0441\u044c, \u0447\u0442\u043e\u0431\u044b \u0441\u0432\u044f\u0437\u0430\u0442\u044c\u0441\u044f \u0441 \u043d\u0430\u043c\u0438 \u0447\u0435\u0440\u0435\u0437  \u044d\u043b\u0435\u043a\u0442\u0440\u043e\u043d\u043d\u043e\u0439 Facebook";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * This method has the same shape as the Facebook and WhatsApp contact lines. Cases 2 to 6
	 * override the English text, which stays for index 1 and anything outside the range.
	 */
	public static String _click_here_to_contact_us_via_telegram(BA _ba, int language) throws Exception {
		String s = "Click here to contact us via Telegram";
		switch (language) {
			case 2:
				s = "Haga clic aqu\u00ed para contactarnos a trav\u00e9s de Telegram";
				break;
			case 3:
				s = "Clique aqui para nos contatar via Telegram";
				break;
			case 4:
				s = "\u0627\u0636\u063a\u0637 \u0647\u0646\u0627 \u0644\u0644\u062a\u0648\u0627\u0635\u0644 \u0628\u0646\u0627 \u0639\u0628\u0631 \u062a\u0644\u064a\u062c\u0631\u0627\u0645";
				break;
			case 5:
				s = "Klik hier om contact met ons op te nemen via Telegram";
				break;
			case 6:
				s = "\u041d\u0430\u0436\u043c\u0438\u0442\u0435 \u0437\u0434\u0435\u0441\u044c, \u0447\u0442\u043e\u0431\u044b \u0441\u0432\u044f\u0437\u0430\u0442\u044c\u0441\u044f \u0441 \u043d\u0430\u043c\u0438 \u0447\u0435\u0440\u0435\u0437 Telegram";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Every branch keeps the brand name WhatsApp in Latin letters, including the Arabic (4) and
	 * Russian (6) cases. Index 1 returns the English starting text.
	 */
	public static String _click_here_to_contact_us_via_whatsapp(BA _ba, int language) throws Exception {
		String s = "Click here to contact us via WhatsApp";
		switch (language) {
			case 2:
				s = "Haga clic aqu\u00ed para contactarnos a trav\u00e9s de WhatsApp";
				break;
			case 3:
				s = "Clique aqui para nos contatar via WhatsApp";
				break;
			case 4:
				s = "\u0627\u0636\u063a\u0637 \u0647\u0646\u0627 \u0644\u0644\u062a\u0648\u0627\u0635\u0644 \u0628\u0646\u0627 \u0639\u0628\u0631 \u0627\u0644\u0648\u0627\u062a\u0633\u0627\u0628";
				break;
			case 5:
				s = "Klik hier om contact met ons op te nemen via WhatsApp";
				break;
			case 6:
				s = "\u041d\u0430\u0436\u043c\u0438\u0442\u0435 \u0437\u0434\u0435\u0441\u044c, \u0447\u0442\u043e\u0431\u044b \u0441\u0432\u044f\u0437\u0430\u0442\u044c\u0441\u044f \u0441 \u043d\u0430\u043c\u0438 \u0447\u0435\u0440\u0435\u0437 WhatsApp";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard fallback applies: language 5 returns "Code lengte", and language 1 or an
	 * out-of-range value such as 9 returns "Code Length".
	 */
	public static String _code_length(BA _ba, int language) throws Exception {
		String s = "Code Length";
		switch (language) {
			case 2:
				s = "Longitud del c\u00f3digo";
				break;
			case 3:
				s = "Comprimento do c\u00f3digo";
				break;
			case 4:
				s = "\u0637\u0648\u0644 \u0627\u0644\u0643\u0648\u062f";
				break;
			case 5:
				s = "Code lengte";
				break;
			case 6:
				s = "\u0414\u043b\u0438\u043d\u0430 \u043a\u043e\u0434\u0430";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * English is the starting value, and indexes 2 to 6 overwrite it. No case 1 exists, so English
	 * readers reach default and get "Code Only".
	 */
	public static String _code_only(BA _ba, int language) throws Exception {
		String s = "Code Only";
		switch (language) {
			case 2:
				s = "Solo c\u00f3digo";
				break;
			case 3:
				s = "C\u00f3digo apenas";
				break;
			case 4:
				s = "\u0643\u0648\u062f \u0641\u0642\u0637";
				break;
			case 5:
				s = "Alleen code";
				break;
			case 6:
				s = "\u0422\u043e\u043b\u044c\u043a\u043e \u043a\u043e\u0434";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * This method pairs with the secure port label further down; the two share wording except for
	 * the secure qualifier, so a translation change in one usually needs the same change in the
	 * other.
	 */
	public static String _connection_port(BA _ba, int language) throws Exception {
		String s = "Connection Port";
		switch (language) {
			case 2:
				s = "Puerto de conexi\u00f3n";
				break;
			case 3:
				s = "Porta de conex\u00e3o";
				break;
			case 4:
				s = "\u0645\u0646\u0641\u0630 \u0627\u0644\u0625\u062a\u0635\u0627\u0644";
				break;
			case 5:
				s = "Verbindingspoort";
				break;
			case 6:
				s = "\u041f\u043e\u0440\u0442 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard lookup applies, with English first and five overrides. For example, language 2
	 * returns "Contáctenos" and language 1 returns "Contact Us".
	 */
	public static String _contact_us(BA _ba, int language) throws Exception {
		String s = "Contact Us";
		switch (language) {
			case 2:
				s = "Cont\u00e1ctenos";
				break;
			case 3:
				s = "Contacte-nos";
				break;
			case 4:
				s = "\u062a\u0648\u0627\u0635\u0644 \u0628\u0646\u0627";
				break;
			case 5:
				s = "Neem contact op";
				break;
			case 6:
				s = "\u0421\u0432\u044f\u0437\u0430\u0442\u044c\u0441\u044f \u0441 \u043d\u0430\u043c\u0438";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Cases 2 to 6 each return a translated phrase. The English text stays for index 1 and any
	 * index with no case.
	 */
	public static String _digits_and_chars(BA _ba, int language) throws Exception {
		String s = "Digits And Chars";
		switch (language) {
			case 2:
				s = "D\u00edgitos y caracteres";
				break;
			case 3:
				s = "D\u00edgitos e caracteres";
				break;
			case 4:
				s = "\u0623\u0631\u0642\u0627\u0645 \u0648 \u0623\u062d\u0631\u0641";
				break;
			case 5:
				s = "Cijfers en tekens";
				break;
			case 6:
				s = "\u0426\u0438\u0444\u0440\u044b \u0438 \u0441\u0438\u043c\u0432\u043e\u043b\u044b";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The message itself lists no characters. Whatever set of characters is meant must be shown by
	 * the caller next to this text.
	 */
	public static String _file_name_cannot_contain_any_of_these_characters(BA _ba, int language) throws Exception {
		String s = "File name cannot contain any of these characters";
		switch (language) {
			case 2:
				s = "El nombre del archivo no puede contener ninguno de estos caracteres";
				break;
			case 3:
				s = "O nome do arquivo n\u00e3o pode conter nenhum desses caracteres";
				break;
			case 4:
				s = "\u0644\u0627\u064a\u0645\u0643\u0646 \u0623\u0646 \u064a\u062d\u062a\u0648\u064a \u0625\u0633\u0645 \u0627\u0644\u0645\u0644\u0641 \u0639\u0644\u0649 \u0623\u064a \u0645\u0646 \u0647\u0630\u0647 \u0627\u0644\u0623\u062d\u0631\u0641";
				break;
			case 5:
				s = "De bestandsnaam mag geen van deze tekens bevatten";
				break;
			case 6:
				s = "\u0418\u043c\u044f \u0444\u0430\u0439\u043b\u0430 \u043d\u0435 \u043c\u043e\u0436\u0435\u0442 \u0441\u043e\u0434\u0435\u0440\u0436\u0430\u0442\u044c \u043d\u0438 \u043e\u0434\u0438\u043d \u0438\u0437 \u044d\u0442\u0438\u0445 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432.";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The cases appear in the order 2, 4, 3, 6, which does not change the result because each ends
	 * with break. Dutch (5) has no case, so language 5 reaches default and returns "Generate
	 * Scratchcards".
	 */
	public static String _generate_scratchcards(BA _ba, int language) throws Exception {
		String s = "Generate Scratchcards";
		switch (language) {
			case 2:
				s = "Generar tarjetas rasca y gana";
				break;
			case 4:
				s = "\u062a\u0648\u0644\u064a\u062f \u0643\u0631\u0648\u062a";
				break;
			case 3:
				s = "Gerar raspadinhas";
				break;
			case 6:
				s = "\u0421\u043e\u0437\u0434\u0430\u0432\u0430\u0439\u0442\u0435 \u0441\u043a\u0440\u0435\u0442\u0447-\u043a\u0430\u0440\u0442\u044b";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard pattern applies: English is assigned first and replaced only for indexes 2 to
	 * 6. For example, language 6 returns the Russian branch.
	 */
	public static String _how_to_use(BA _ba, int language) throws Exception {
		String s = "How to Use";
		switch (language) {
			case 2:
				s = "C\u00f3mo utilizar";
				break;
			case 3:
				s = "Como usar";
				break;
			case 4:
				s = "\u0637\u0631\u064a\u0642\u0629 \u0627\u0644\u0625\u0633\u062a\u062e\u062f\u0627\u0645";
				break;
			case 5:
				s = "Hoe te gebruiken";
				break;
			case 6:
				s = "\u041a\u0430\u043a \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The brand name stays in Latin letters in every translation except Arabic (4). Index 1 falls
	 * through to keep "Install Telegram".
	 */
	public static String _install_telegram(BA _ba, int language) throws Exception {
		String s = "Install Telegram";
		switch (language) {
			case 2:
				s = "Instalar Telegram";
				break;
			case 3:
				s = "Instale o Telegram";
				break;
			case 4:
				s = "\u062a\u062b\u0628\u064a\u062a \u062a\u0644\u064a\u062c\u0631\u0627\u0645";
				break;
			case 5:
				s = "Installeer Telegram";
				break;
			case 6:
				s = "\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c Telegram";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Every branch quotes the same 1024 x 223 pixel size, so changing the recommended size means
	 * editing all six strings together.
	 */
	public static String _it_is_preferable_to_choose_a_photo_size_of_1366_x_298_pixels(BA _ba, int language) throws Exception {
		String s = "It is preferable to choose a photo size of 1024 x 223 pixels";
		switch (language) {
			case 2:
				s = "Es preferible elegir un tama\u00f1o de foto de 1024 x 223 p\u00edxeles.";
				break;
			case 3:
				s = "\u00c9 prefer\u00edvel escolher um tamanho de foto de 1024 x 223 pixels";
				break;
			case 4:
				s = "\u064a\u0641\u0636\u0644 \u0625\u062e\u062a\u064a\u0627\u0631 \u0635\u0648\u0631\u0629 \u0628\u062d\u062c\u0645 1024 \u00d7 223 \u0628\u0643\u0633\u0644";
				break;
			case 5:
				s = "Kies bij voorkeur een fotoformaat van 1024 x 223 pixels";
				break;
			case 6:
				s = "\u041f\u0440\u0435\u0434\u043f\u043e\u0447\u0442\u0438\u0442\u0435\u043b\u044c\u043d\u043e \u0432\u044b\u0431\u0438\u0440\u0430\u0442\u044c \u0440\u0430\u0437\u043c\u0435\u0440 \u0444\u043e\u0442\u043e\u0433\u0440\u0430\u0444\u0438\u0438 1024 x 223 \u043f\u0438\u043a\u0441\u0435\u043b\u0435\u0439.";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The 500 KB limit is written into each translation as text only. Nothing here enforces it, so
	 * changing the limit means editing all six strings as well as whatever check the caller
	 * performs.
	 */
	public static String _maximum_photo_size_is_500kb(BA _ba, int language) throws Exception {
		String s = "Maximum image size is 500KB";
		switch (language) {
			case 2:
				s = "El tama\u00f1o m\u00e1ximo de la imagen es de 500 KB.";
				break;
			case 3:
				s = "O tamanho m\u00e1ximo da imagem \u00e9 500 KB";
				break;
			case 4:
				s = "\u0627\u0642\u0635\u0649 \u062d\u062c\u0645 \u0644\u0644\u0635\u0648\u0631\u0629 \u0647\u0648 500 \u0643\u064a\u0644\u0648 \u0628\u0627\u064a\u062a";
				break;
			case 5:
				s = "Maximale afbeeldingsgrootte is 500 KB";
				break;
			case 6:
				s = "\u041c\u0430\u043a\u0441\u0438\u043c\u0430\u043b\u044c\u043d\u044b\u0439 \u0440\u0430\u0437\u043c\u0435\u0440 \u0438\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u044f - 500 \u041a\u0411.";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * English stays for index 1 and unknown indexes, and cases 2 to 6 override it. Language 5
	 * returns "Meer App".
	 */
	public static String _more_apps(BA _ba, int language) throws Exception {
		String s = "More Apps";
		switch (language) {
			case 2:
				s = "M\u00e1s Aplicaciones";
				break;
			case 3:
				s = "Mais Aplicativos";
				break;
			case 4:
				s = "\u062a\u0637\u0628\u064a\u0642\u0627\u062a \u0627\u062e\u0631\u0649";
				break;
			case 5:
				s = "Meer App";
				break;
			case 6:
				s = "\u0411\u043e\u043b\u044c\u0448\u0435 \u041f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0439";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard five-override lookup applies. For example, language 3 returns "Mais
	 * disponíveis", and language 1 keeps "More Available".
	 */
	public static String _more_available(BA _ba, int language) throws Exception {
		String s = "More Available";
		switch (language) {
			case 2:
				s = "M\u00e1s disponible";
				break;
			case 3:
				s = "Mais dispon\u00edveis";
				break;
			case 4:
				s = "\u064a\u062a\u0648\u0641\u0631 \u0627\u0644\u0645\u0632\u064a\u062f";
				break;
			case 5:
				s = "Meer beschikbaar";
				break;
			case 6:
				s = "\u0414\u043e\u0441\u0442\u0443\u043f\u043d\u043e \u0431\u043e\u043b\u044c\u0448\u0435";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Cases 2 to 6 supply translations. Every other index returns the starting English "Network
	 * Name".
	 */
	public static String _network_name(BA _ba, int language) throws Exception {
		String s = "Network Name";
		switch (language) {
			case 2:
				s = "Nombre de red";
				break;
			case 3:
				s = "Nome da rede";
				break;
			case 4:
				s = "\u0625\u0633\u0645 \u0627\u0644\u0634\u0628\u0643\u0629";
				break;
			case 5:
				s = "Netwerknaam";
				break;
			case 6:
				s = "\u0418\u043c\u044f \u0441\u0435\u0442\u0438";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The translations are longer sentences than the short English starting text. Index 1 and any
	 * unknown index return "No Matches".
	 */
	public static String _no_matches(BA _ba, int language) throws Exception {
		String s = "No Matches";
		switch (language) {
			case 2:
				s = "No hay resultados coincidentes";
				break;
			case 3:
				s = "N\u00e3o h\u00e1 resultados correspondentes";
				break;
			case 4:
				s = "\u0644\u0627\u064a\u0648\u062c\u062f \u0646\u062a\u0627\u0626\u062c \u0645\u0637\u0627\u0628\u0642\u0629";
				break;
			case 5:
				s = "Er zijn geen overeenkomende resultaten";
				break;
			case 6:
				s = "\u041d\u0435\u0442 \u043f\u043e\u0434\u0445\u043e\u0434\u044f\u0449\u0438\u0445 \u0440\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u043e\u0432";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * This is the longest inline message. It follows the same rule: English unless the index is 2
	 * to 6.
	 */
	public static String _once_you_have_finished_watching_the_video_the_generation_process_will_begin(BA _ba, int language)
			throws Exception {
		String s = "Once you have finished watching the video the generation process will begin";
		switch (language) {
			case 2:
				s = "Una vez que hayas terminado de ver el video, comenzar\u00e1 el proceso de generaci\u00f3n.";
				break;
			case 3:
				s = "Assim que terminar de assistir ao v\u00eddeo, o processo de gera\u00e7\u00e3o come\u00e7ar\u00e1";
				break;
			case 4:
				s = "\u0628\u0645\u062c\u0631\u062f \u0627\u0644\u0625\u0646\u062a\u0647\u0627\u0621 \u0645\u0646 \u0645\u0634\u0627\u0647\u062f\u0629 \u0627\u0644\u0641\u064a\u062f\u064a\u0648 \u0633\u062a\u0628\u062f\u0623 \u0639\u0645\u0644\u064a\u0629 \u0627\u0644\u062a\u0648\u0644\u064a\u062f";
				break;
			case 5:
				s = "Zodra u klaar bent met het bekijken van de video, begint het generatieproces";
				break;
			case 6:
				s = "\u041a\u0430\u043a \u0442\u043e\u043b\u044c\u043a\u043e \u0432\u044b \u0437\u0430\u043a\u043e\u043d\u0447\u0438\u0442\u0435 \u043f\u0440\u043e\u0441\u043c\u043e\u0442\u0440 \u0432\u0438\u0434\u0435\u043e, \u043d\u0430\u0447\u043d\u0435\u0442\u0441\u044f \u043f\u0440\u043e\u0446\u0435\u0441\u0441 \u0433\u0435\u043d\u0435\u0440\u0430\u0446\u0438\u0438";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard pattern applies. Language 6 returns a one-word translation, while index 1 keeps
	 * "Out Of".
	 */
	public static String _out_of(BA _ba, int language) throws Exception {
		String s = "Out Of";
		switch (language) {
			case 2:
				s = "Fuera";
				break;
			case 3:
				s = "Fora de";
				break;
			case 4:
				s = "\u0645\u0646 \u0623\u0635\u0644";
				break;
			case 5:
				s = "uit van";
				break;
			case 6:
				s = "\u0438\u0437";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * English is assigned first, and each of cases 2 to 6 replaces it. Any index without a case
	 * returns "Phone Numbers".
	 */
	public static String _phone_numbers(BA _ba, int language) throws Exception {
		String s = "Phone Numbers";
		switch (language) {
			case 2:
				s = "N\u00fameros de tel\u00e9fono";
				break;
			case 3:
				s = "N\u00fameros de telefone";
				break;
			case 4:
				s = "\u0623\u0631\u0642\u0627\u0645 \u0627\u0644\u0647\u0627\u062a\u0641";
				break;
			case 5:
				s = "Telefoonnummers";
				break;
			case 6:
				s = "\u0422\u0435\u043b\u0435\u0444\u043e\u043d\u043d\u044b\u0435 \u043d\u043e\u043c\u0435\u0440\u0430";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Every branch keeps the trailing " ..." from the English text. Index 1 returns "Please Wait
	 * ...".
	 */
	public static String _please_wait(BA _ba, int language) throws Exception {
		String s = "Please Wait ...";
		switch (language) {
			case 2:
				s = "Espere por favor ...";
				break;
			case 3:
				s = "Por favor, aguarde ...";
				break;
			case 4:
				s = "\u064a\u0631\u062c\u0649 \u0627\u0644\u0625\u0646\u062a\u0638\u0627\u0631 ...";
				break;
			case 5:
				s = "Even geduld aub ...";
				break;
			case 6:
				s = "\u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u0436\u0434\u0438\u0442\u0435 ...";
				break;
			default:
				break;
		}
		return s;
	}

	public static String _privacy_policy(BA _ba, int language) throws Exception {
		// The switch holds only a default, so every index, 1 to 6 included, returns the same
		// English text.
		switch (language) {
			default:
				return "Privacy Policy";
		}
	}

	/**
	 * Returns an empty string and touches no state. The lookups in this module need nothing
	 * prepared before they are called.
	 */
	public static String _process_globals() throws Exception {
		return "";
	}

	/**
	 * The English starting text is "Profiles", not "Profiles Count". Language 4 returns a longer
	 * Arabic phrase, and index 1 keeps "Profiles".
	 */
	public static String _profiles_count(BA _ba, int language) throws Exception {
		String s = "Profiles";
		switch (language) {
			case 2:
				s = "Perfiles";
				break;
			case 3:
				s = "Perfis";
				break;
			case 4:
				s = "\u0639\u062f\u062f \u0627\u0644\u0628\u0631\u0648\u0641\u0627\u064a\u0644";
				break;
			case 5:
				s = "Profielen";
				break;
			case 6:
				s = "\u041f\u0440\u043e\u0444\u0438\u043b\u0438";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard fallback applies: cases 2 to 6 overwrite the English text, and every other
	 * index keeps "Remove Ads".
	 */
	public static String _remove_ads(BA _ba, int language) throws Exception {
		String s = "Remove Ads";
		switch (language) {
			case 2:
				s = "Quitar anuncios";
				break;
			case 3:
				s = "remover propagandas";
				break;
			case 4:
				s = "\u0625\u0632\u0627\u0644\u0629 \u0627\u0644\u0625\u0639\u0644\u0627\u0646\u0627\u062a";
				break;
			case 5:
				s = "Verwijder advertenties";
				break;
			case 6:
				s = "\u0443\u0431\u0440\u0430\u0442\u044c \u0440\u0435\u043a\u043b\u0430\u043c\u0443";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Five translations override the English text. For example, language 5 returns "IP-adres
	 * router", and language 1 returns "Router IP Address".
	 */
	public static String _router_ip_address(BA _ba, int language) throws Exception {
		String s = "Router IP Address";
		switch (language) {
			case 2:
				s = "Direcci\u00f3n IP del enrutador";
				break;
			case 3:
				s = "Endere\u00e7o IP do roteador";
				break;
			case 4:
				s = "\u0639\u0646\u0648\u0627\u0646 \u0623\u064a \u0628\u064a \u0627\u0644\u0631\u0627\u0648\u062a\u0631";
				break;
			case 5:
				s = "IP-adres router";
				break;
			case 6:
				s = "IP-\u0430\u0434\u0440\u0435\u0441 \u043c\u0430\u0440\u0448\u0440\u0443\u0442\u0438\u0437\u0430\u0442\u043e\u0440\u0430";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * There is no Dutch case, so language 5 falls to default and returns "Save As HTML", the same
	 * as index 1.
	 */
	public static String _save_as_html(BA _ba, int language) throws Exception {
		String s = "Save As HTML";
		switch (language) {
			case 2:
				s = "Guardar como HTML";
				break;
			case 3:
				s = "Salvar como HTML";
				break;
			case 4:
				s = "\u062d\u0641\u0638 HTML";
				break;
			case 6:
				s = "\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u043a\u0430\u043a HTML";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Like the HTML and text variants, this method skips Dutch (5), which therefore gets the
	 * English "Save As PDF".
	 */
	public static String _save_as_pdf(BA _ba, int language) throws Exception {
		String s = "Save As PDF";
		switch (language) {
			case 2:
				s = "Guardar como pdf";
				break;
			case 3:
				s = "Salvar como PDF";
				break;
			case 4:
				s = "\u062d\u0641\u0638 PDF";
				break;
			case 6:
				s = "\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u043a\u0430\u043a PDF";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Dutch (5) has no case here either and gets "Save As Text". The Spanish, Portuguese, Arabic
	 * and Russian branches keep the English word Text.
	 */
	public static String _save_as_text(BA _ba, int language) throws Exception {
		String s = "Save As Text";
		switch (language) {
			case 2:
				s = "Guardar como Text";
				break;
			case 3:
				s = "Salvar como Text";
				break;
			case 4:
				s = "\u062d\u0641\u0638 Text";
				break;
			case 6:
				s = "\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u043a\u0430\u043a Text";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard lookup applies: English first, with overrides for indexes 2 to 6.
	 */
	public static String _save_login_data(BA _ba, int language) throws Exception {
		String s = "Save Login Data";
		switch (language) {
			case 2:
				s = "Guardar la informaci\u00f3n de acceso";
				break;
			case 3:
				s = "Salvar informa\u00e7\u00f5es de login";
				break;
			case 4:
				s = "\u062d\u0641\u0638 \u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u062f\u062e\u0648\u0644";
				break;
			case 5:
				s = "Inloggegevens opslaan";
				break;
			case 6:
				s = "\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u0434\u0430\u043d\u043d\u044b\u0435 \u0434\u043b\u044f \u0432\u0445\u043e\u0434\u0430";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Cases 2 to 6 translate the text. Index 1 and any index outside the range return "Secure
	 * Connection".
	 */
	public static String _secure_connection(BA _ba, int language) throws Exception {
		String s = "Secure Connection";
		switch (language) {
			case 2:
				s = "Conexi\u00f3n segura";
				break;
			case 3:
				s = "Conex\u00e3o segura";
				break;
			case 4:
				s = "\u0627\u062a\u0635\u0627\u0644 \u0622\u0645\u0646";
				break;
			case 5:
				s = "Beveiligde verbinding";
				break;
			case 6:
				s = "\u0411\u0435\u0437\u043e\u043f\u0430\u0441\u043d\u043e\u0435 \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u0435";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The wording matches the plain connection port label with a secure qualifier added. The
	 * fallback is the same: English unless the index is 2 to 6.
	 */
	public static String _secure_connection_port(BA _ba, int language) throws Exception {
		String s = "Secure Connection Port";
		switch (language) {
			case 2:
				s = "Puerto de conexi\u00f3n segura";
				break;
			case 3:
				s = "Porta de conex\u00e3o segura";
				break;
			case 4:
				s = "\u0645\u0646\u0641\u0630 \u0627\u0644\u0625\u062a\u0635\u0627\u0644 \u0627\u0644\u0622\u0645\u0646";
				break;
			case 5:
				s = "Beveiligde verbindingspoort";
				break;
			case 6:
				s = "\u041f\u043e\u0440\u0442 \u0431\u0435\u0437\u043e\u043f\u0430\u0441\u043d\u043e\u0433\u043e \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The English text reads "File saved successfully" in spite of the method's wording. Arabic
	 * (4) returns a shorter phrase, and index 1 keeps the English sentence.
	 */
	public static String _successfuly_saved(BA _ba, int language) throws Exception {
		String s = "File saved successfully";
		switch (language) {
			case 2:
				s = "Archivo guardado exitosamente";
				break;
			case 3:
				s = "Arquivo salvo com sucesso";
				break;
			case 4:
				s = "\u062a\u0645 \u0627\u0644\u062d\u0641\u0638 \u0628\u0646\u062c\u0627\u062d";
				break;
			case 5:
				s = "Bestand succesvol opgeslagen";
				break;
			case 6:
				s = "\u0424\u0430\u0439\u043b \u0443\u0441\u043f\u0435\u0448\u043d\u043e \u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d";
				break;
			default:
				break;
		}
		return s;
	}

	public static String _the_cards_will_be_completely_deleted_from_the_app_as_well_as_from_the_mikrotik_router(BA _ba,
			int language) throws Exception {
		// The text warns that cards are removed from both the app and the router. Each translation
		// must keep both parts. Index 1 returns the English sentence.
		String s = "The cards will be completely deleted from the App as well as from the Mikrotik router";
		switch (language) {
			case 2:
				s = "Se eliminar\u00e1 por completo de la aplicaci\u00f3n y del enrutador Mikrotik.";
				break;
			case 3:
				s = "Ele ser\u00e1 completamente exclu\u00eddo do aplicativo, bem como do roteador Mikrotik";
				break;
			case 4:
				s = "\u0633\u064a\u062a\u0645 \u062d\u0630\u0641 \u0627\u0644\u0643\u0631\u0648\u062a \u0628\u0634\u0643\u0644 \u0643\u0627\u0645\u0644 \u0645\u0646 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0648\u0643\u0630\u0644\u0643 \u0645\u0646 \u0631\u0627\u0648\u062a\u0631 \u0627\u0644\u0645\u0627\u064a\u0643\u0631\u0648\u062a\u0643";
				break;
			case 5:
				s = "Het wordt volledig verwijderd uit de applicatie en uit de Mikrotik-router";
				break;
			case 6:
				s = "\u041e\u043d \u0431\u0443\u0434\u0435\u0442 \u043f\u043e\u043b\u043d\u043e\u0441\u0442\u044c\u044e \u0443\u0434\u0430\u043b\u0435\u043d \u043a\u0430\u043a \u0438\u0437 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f, \u0442\u0430\u043a \u0438 \u0441 \u0440\u043e\u0443\u0442\u0435\u0440\u0430 Mikrotik.";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard five-override pattern applies. Language 2 returns "No se puede conectar", and
	 * language 1 returns "Unable to Connect".
	 */
	public static String _unable_to_connect(BA _ba, int language) throws Exception {
		String s = "Unable to Connect";
		switch (language) {
			case 2:
				s = "No se puede conectar";
				break;
			case 3:
				s = "Incapaz de conectar";
				break;
			case 4:
				s = "\u063a\u064a\u0631 \u0642\u0627\u062f\u0631 \u0639\u0644\u0649 \u0627\u0644\u0627\u062a\u0635\u0627\u0644";
				break;
			case 5:
				s = "Niet in staat te verbinden";
				break;
			case 6:
				s = "\u041d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u044c\u0441\u044f";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * English stays for index 1 and unknown indexes. Cases 2 to 6 keep the abbreviation PDF in
	 * their text.
	 */
	public static String _unable_to_create_pdf_file(BA _ba, int language) throws Exception {
		String s = "Unable to create PDF file";
		switch (language) {
			case 2:
				s = "No se puede crear un archivo PDF";
				break;
			case 3:
				s = "N\u00e3o foi poss\u00edvel criar o arquivo PDF";
				break;
			case 4:
				s = "\u063a\u064a\u0631 \u0642\u0627\u062f\u0631 \u0639\u0644\u0649 \u0627\u0646\u0634\u0627\u0621 \u0645\u0644\u0641 PDF";
				break;
			case 5:
				s = "Kan geen PDF-bestand maken";
				break;
			case 6:
				s = "\u041d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e \u0441\u043e\u0437\u0434\u0430\u0442\u044c \u0444\u0430\u0439\u043b PDF";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Cases 2 to 6 override the English starting text. For example, language 5 returns "Kan niet
	 * verwijderen".
	 */
	public static String _unable_to_delete(BA _ba, int language) throws Exception {
		String s = "Unable to Delete";
		switch (language) {
			case 2:
				s = "No se puede eliminar";
				break;
			case 3:
				s = "Incapaz de excluir";
				break;
			case 4:
				s = "\u063a\u064a\u0631 \u0642\u0627\u062f\u0631 \u0639\u0644\u0649 \u0627\u0644\u062d\u0630\u0641";
				break;
			case 5:
				s = "Kan niet verwijderen";
				break;
			case 6:
				s = "\u041d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e \u0443\u0434\u0430\u043b\u0438\u0442\u044c";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * This method has the same shape as the other "Unable to" messages above. Index 1 falls
	 * through default to "Unable to Login".
	 */
	public static String _unable_to_login(BA _ba, int language) throws Exception {
		String s = "Unable to Login";
		switch (language) {
			case 2:
				s = "Incapaz de iniciar sesi\u00f3n";
				break;
			case 3:
				s = "Incapaz de entrar";
				break;
			case 4:
				s = "\u063a\u064a\u0631 \u0642\u0627\u062f\u0631 \u0639\u0644\u0649 \u0627\u0644\u062f\u062e\u0648\u0644";
				break;
			case 5:
				s = "Niet mogelijk om in te loggen";
				break;
			case 6:
				s = "\u041d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e \u0432\u043e\u0439\u0442\u0438";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * English is the starting value, and indexes 2 to 6 replace it. Every other index returns "Use
	 * Old Auth Method".
	 */
	public static String _use_old_auth_method(BA _ba, int language) throws Exception {
		String s = "Use Old Auth Method";
		switch (language) {
			case 2:
				s = "Usar m\u00e9todo de autenticaci\u00f3n antiguo";
				break;
			case 3:
				s = "Use o m\u00e9todo antigo de autentica\u00e7\u00e3o";
				break;
			case 4:
				s = "\u0627\u0644\u0645\u0635\u0627\u062f\u0642\u0629 \u0628\u0627\u0644\u0637\u0631\u064a\u0642\u0629 \u0627\u0644\u0642\u062f\u064a\u0645\u0629";
				break;
			case 5:
				s = "Oude authenticatiemethode gebruiken";
				break;
			case 6:
				s = "\u0418\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c \u0441\u0442\u0430\u0440\u044b\u0439 \u043c\u0435\u0442\u043e\u0434 \u0430\u0443\u0442\u0435\u043d\u0442\u0438\u0444\u0438\u043a\u0430\u0446\u0438\u0438";
				break;
			default:
				break;
		}
		return s;
	}

	public static String _use_photo(BA _ba, int language) throws Exception {
		// Unlike most methods here, s starts with the text that Spanish and Portuguese share, not
		// with English.
		String s = "Usar foto";
		switch (language) {
			// Index 1 returns English immediately because the starting value is not English.
			case 1:
				return "Use Photo";
			// Cases 2 and 3 share one break, so both return the starting text "Usar foto"
			// unchanged.
			case 2:
			case 3:
				break;
			case 4:
				s = "\u0625\u0633\u062a\u062e\u062f\u0627\u0645 \u0635\u0648\u0631\u0629";
				break;
			case 5:
				s = "Gebruik foto";
				break;
			case 6:
				s = "\u0418\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c \u0444\u043e\u0442\u043e";
				break;
			// Any index outside 1 to 6 is reset to English here. Without this assignment, language
			// 0 would return the Spanish text.
			default:
				s = "Use Photo";
				break;
		}
		return s;
	}

	/**
	 * The standard lookup applies. Index 1 and unknown indexes keep "User & Password".
	 */
	public static String _user_and_password(BA _ba, int language) throws Exception {
		String s = "User & Password";
		switch (language) {
			case 2:
				s = "Usuario y Contrase\u00f1a";
				break;
			case 3:
				s = "Usu\u00e1rio e senha";
				break;
			case 4:
				s = "\u0645\u0633\u062a\u062e\u062f\u0645 \u0648\u0643\u0644\u0645\u0629 \u0645\u0631\u0648\u0631";
				break;
			case 5:
				s = "Gebruiker & Wachtwoord";
				break;
			case 6:
				s = "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c \u0438 \u043f\u0430\u0440\u043e\u043b\u044c";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Only Arabic (4) has its own text. Every other index, 2, 3, 5 and 6 included, returns the
	 * English "User Manager".
	 */
	public static String _user_manager(BA _ba, int language) throws Exception {
		String s = "User Manager";
		switch (language) {
			case 4:
				s = "\u064a\u0648\u0632\u0631 \u0645\u0627\u0646\u064a\u062c\u0631";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Cases 2 to 6 override the English text. Language 1 returns "User Pass".
	 */
	public static String _user_pass(BA _ba, int language) throws Exception {
		String s = "User Pass";
		switch (language) {
			case 2:
				s = "Contrase\u00f1a usuario";
				break;
			case 3:
				s = "Senha usu\u00e1rio";
				break;
			case 4:
				s = "\u0645\u0633\u062a\u062e\u062f\u0645 \u0648\u0643\u0644\u0645\u0629";
				break;
			case 5:
				s = "Gebruikers wachtwoord";
				break;
			case 6:
				s = "\u041f\u0430\u0440\u043e\u043b\u044c \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard pattern applies: for example, language 3 returns "Usuário", and language 1
	 * keeps "User".
	 */
	public static String _userlabel(BA _ba, int language) throws Exception {
		String s = "User";
		switch (language) {
			case 2:
				s = "Usuaria";
				break;
			case 3:
				s = "Usu\u00e1rio";
				break;
			case 4:
				s = "\u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645";
				break;
			case 5:
				s = "Gebruiker";
				break;
			case 6:
				s = "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Five overrides follow the English "Password", which stays for index 1 and any unmatched
	 * index.
	 */
	public static String _passwordlabel(BA _ba, int language) throws Exception {
		String s = "Password";
		switch (language) {
			case 2:
				s = "Contrase\u00f1a";
				break;
			case 3:
				s = "Senha";
				break;
			case 4:
				s = "\u0643\u0644\u0645\u0629 \u0627\u0644\u0645\u0631\u0648\u0631";
				break;
			case 5:
				s = "Wachtwoord";
				break;
			case 6:
				s = "\u041f\u0430\u0440\u043e\u043b\u044c";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * English first, then cases 2 to 6. Language 5 returns "Koop", and language 1 returns "Buy".
	 */
	public static String _buylabel(BA _ba, int language) throws Exception {
		String s = "Buy";
		switch (language) {
			case 2:
				s = "Comprar";
				break;
			case 3:
				s = "Compre";
				break;
			case 4:
				s = "\u0634\u0631\u0627\u0621";
				break;
			case 5:
				s = "Koop";
				break;
			case 6:
				s = "\u041a\u0443\u043f\u0438\u0442\u044c";
				break;
			default:
				break;
		}
		return s;
	}

	public static String _alertlabel(BA _ba, int language) throws Exception {
		// The starting value is the text that Spanish and Portuguese share, so the empty cases 2
		// and 3 below return "Alerta".
		String s = "Alerta";
		switch (language) {
			// English is returned directly for 1 because the starting text would otherwise leak
			// through.
			case 1:
				return "Alert";
			case 2:
			case 3:
				break;
			case 4:
				s = "\u062a\u0646\u0628\u064a\u0647";
				break;
			case 5:
				s = "Waarschuwing";
				break;
			case 6:
				s = "\u041e\u043f\u043e\u0432\u0435\u0449\u0435\u043d\u0438\u0435";
				break;
			default:
				// This reset gives English for indexes outside 1 to 6; language 7, for example,
				// returns "Alert" rather than "Alerta".
				s = "Alert";
				break;
		}
		return s;
	}

	/**
	 * There is no Portuguese case, so language 3 reaches default and returns the English "Black".
	 */
	public static String _blacklabel(BA _ba, int language) throws Exception {
		String s = "Black";
		switch (language) {
			case 2:
				s = "Negra";
				break;
			case 4:
				s = "\u0623\u0633\u0648\u062f";
				break;
			case 5:
				s = "zwart";
				break;
			case 6:
				s = "\u0427\u0435\u0440\u043d\u0438\u0442\u044c";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard five-override lookup applies. Index 1 and unknown indexes return "Delete".
	 */
	public static String _deletelabel(BA _ba, int language) throws Exception {
		String s = "Delete";
		switch (language) {
			case 2:
				s = "Borrar";
				break;
			case 3:
				s = "Excluir";
				break;
			case 4:
				s = "\u062d\u0630\u0641";
				break;
			case 5:
				s = "Verwijderen";
				break;
			case 6:
				s = "\u0423\u0434\u0430\u043b\u0438\u0442\u044c";
				break;
			default:
				break;
		}
		return s;
	}

	public static String _cancellabel(BA _ba, int language) throws Exception {
		// The starting value is the text that cases 2 and 3 share. English comes from the explicit
		// case 1 and from the default reset.
		String s = "Cancelar";
		switch (language) {
			case 1:
				return "Cancel";
			// Spanish and Portuguese both stop here with "Cancelar" because the two labels share
			// one break.
			case 2:
			case 3:
				break;
			case 4:
				s = "\u0625\u0644\u063a\u0627\u0621";
				break;
			case 5:
				s = "Annuleren";
				break;
			case 6:
				s = "\u0410\u043d\u043d\u0443\u043b\u0438\u0440\u043e\u0432\u0430\u0442\u044c";
				break;
			default:
				// Without this reset, an out-of-range index such as 0 would return the shared
				// Spanish and Portuguese text instead of English.
				s = "Cancel";
				break;
		}
		return s;
	}

	/**
	 * The standard pattern applies: English "Character" stays for index 1, and cases 2 to 6
	 * replace it.
	 */
	public static String _characterlabel(BA _ba, int language) throws Exception {
		String s = "Character";
		switch (language) {
			case 2:
				s = "Caracteres";
				break;
			case 3:
				s = "Personagens";
				break;
			case 4:
				s = "\u0627\u0644\u0623\u062d\u0631\u0641";
				break;
			case 5:
				s = "karakters";
				break;
			case 6:
				s = "\u041f\u0435\u0440\u0441\u043e\u043d\u0430\u0436\u0438";
				break;
			default:
				break;
		}
		return s;
	}

	public static String _codelabel(BA _ba, int language) throws Exception {
		// This method also starts from the text that indexes 2 and 3 share, with English supplied
		// by case 1 and default.
		String s = "C\u00f3digo";
		switch (language) {
			case 1:
				return "Code";
			case 2:
			case 3:
				break;
			case 4:
				s = "\u0643\u0648\u062f";
				break;
			// There is no case 5, so Dutch reaches default below: language 5 returns "Code", not
			// the starting text.
			case 6:
				s = "\u041a\u043e\u0434";
				break;
			default:
				s = "Code";
				break;
		}
		return s;
	}

	/**
	 * Dutch (5) has no case, so language 5 returns the English "Codes". Arabic (4) returns the
	 * same string as the Arabic branch of the singular code label.
	 */
	public static String _codeslabel(BA _ba, int language) throws Exception {
		String s = "Codes";
		switch (language) {
			case 2:
				s = "Codigos";
				break;
			case 3:
				s = "C\u00f3digos";
				break;
			case 4:
				s = "\u0643\u0648\u062f";
				break;
			case 6:
				s = "\u041a\u043e\u0434\u044b";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard lookup applies: indexes 2 to 6 are translated, and all others return
	 * "Currency".
	 */
	public static String _currencylabel(BA _ba, int language) throws Exception {
		String s = "Currency";
		switch (language) {
			case 2:
				s = "Moneda";
				break;
			case 3:
				s = "Moeda";
				break;
			case 4:
				s = "\u0627\u0644\u0639\u0645\u0644\u0629";
				break;
			case 5:
				s = "Munteenheid";
				break;
			case 6:
				s = "\u0412\u0430\u043b\u044e\u0442\u0430";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * English first, then five overrides. Language 5 returns "Datum", and language 1 returns
	 * "Date".
	 */
	public static String _datelabel(BA _ba, int language) throws Exception {
		String s = "Date";
		switch (language) {
			case 2:
				s = "Fecha";
				break;
			case 3:
				s = "Encontro";
				break;
			case 4:
				s = "\u0627\u0644\u062a\u0627\u0631\u064a\u062e";
				break;
			case 5:
				s = "Datum";
				break;
			case 6:
				s = "\u0414\u0430\u0442\u0430";
				break;
			default:
				break;
		}
		return s;
	}

	public static String _dayslabel(BA _ba, int language) throws Exception {
		// The starting value "Dias" serves both Spanish and Portuguese through the shared break in
		// cases 2 and 3.
		String s = "Dias";
		switch (language) {
			// Returning here keeps English readers off the shared starting text.
			case 1:
				return "Days";
			case 2:
			case 3:
				break;
			case 4:
				s = "\u0623\u064a\u0627\u0645";
				break;
			case 5:
				s = "dagen";
				break;
			case 6:
				s = "\u0414\u043d\u0438";
				break;
			default:
				// This resets out-of-range indexes to English, so language 8 returns "Days".
				s = "Days";
				break;
		}
		return s;
	}

	public static String _hourslabel(BA _ba, int language) throws Exception {
		// As with the days label, "Horas" is the shared value that cases 2 and 3 return unchanged.
		String s = "Horas";
		switch (language) {
			// Index 1 returns "Hours" directly, since falling through would leave "Horas".
			case 1:
				return "Hours";
			case 2:
			case 3:
				break;
			case 4:
				s = "\u0633\u0627\u0639\u0627\u062a";
				break;
			case 5:
				s = "Uren";
				break;
			case 6:
				s = "\u0427\u0430\u0441\u044b";
				break;
			default:
				// Without this reset, unknown indexes would show "Horas" instead of English.
				s = "Hours";
				break;
		}
		return s;
	}

	/**
	 * The standard pattern applies: English "Design" unless the index is 2 to 6.
	 */
	public static String _designlabel(BA _ba, int language) throws Exception {
		String s = "Design";
		switch (language) {
			case 2:
				s = "Dise\u00f1o";
				break;
			case 3:
				s = "Projeto";
				break;
			case 4:
				s = "\u062a\u0635\u0645\u064a\u0645";
				break;
			case 5:
				s = "Ontwerp";
				break;
			case 6:
				s = "\u0414\u0438\u0437\u0430\u0439\u043d";
				break;
			default:
				break;
		}
		return s;
	}

	public static String _digitslabel(BA _ba, int language) throws Exception {
		// The starting value "Dígitos" is the text shared by cases 2 and 3. English comes only
		// from case 1 and the default reset.
		String s = "D\u00edgitos";
		switch (language) {
			case 1:
				return "Digits";
			case 2:
			case 3:
				break;
			case 4:
				s = "\u0623\u0631\u0642\u0627\u0645";
				break;
			case 5:
				s = "cijfers";
				break;
			case 6:
				s = "\u0426\u0438\u0444\u0440";
				break;
			default:
				// Any index outside 1 to 6 ends here with "Digits".
				s = "Digits";
				break;
		}
		return s;
	}

	/**
	 * Cases 2 to 6 override "Exit". Index 1 and unknown indexes return it unchanged.
	 */
	public static String _exitlabel(BA _ba, int language) throws Exception {
		String s = "Exit";
		switch (language) {
			case 2:
				s = "mutis";
				break;
			case 3:
				s = "sa\u00edda";
				break;
			case 4:
				s = "\u062e\u0631\u0648\u062c";
				break;
			case 5:
				s = "Uitgang";
				break;
			case 6:
				s = "\u044d\u043a\u0437\u0438\u0442\u0443\u0441";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard five-override lookup applies. Language 4 returns the Arabic branch, and
	 * language 1 returns "Generate".
	 */
	public static String _generatelabel(BA _ba, int language) throws Exception {
		String s = "Generate";
		switch (language) {
			case 2:
				s = "Generar";
				break;
			case 3:
				s = "Gerar";
				break;
			case 4:
				s = "\u062a\u0648\u0644\u064a\u062f";
				break;
			case 5:
				s = "Genereer";
				break;
			case 6:
				s = "\u0413\u0435\u043d\u0435\u0440\u0438\u0440\u043e\u0432\u0430\u0442\u044c";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * English "Help" stays for index 1 and unmatched indexes. Cases 2 to 6 translate it.
	 */
	public static String _helplabel(BA _ba, int language) throws Exception {
		String s = "Help";
		switch (language) {
			case 2:
				s = "Ayudar";
				break;
			case 3:
				s = "Ajuda";
				break;
			case 4:
				s = "\u0645\u0633\u0627\u0639\u062f\u0629";
				break;
			case 5:
				s = "Helpen";
				break;
			case 6:
				s = "\u041f\u043e\u043c\u043e\u0449\u044c";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard pattern applies: for example, language 5 returns "verbergen".
	 */
	public static String _hidelabel(BA _ba, int language) throws Exception {
		String s = "Hide";
		switch (language) {
			case 2:
				s = "esconder";
				break;
			case 3:
				s = "ocultar";
				break;
			case 4:
				s = "\u0625\u062e\u0641\u0627\u0621";
				break;
			case 5:
				s = "verbergen";
				break;
			case 6:
				s = "\u0421\u043f\u0440\u044f\u0442\u0430\u0442\u044c";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Only Arabic (4) is translated. Indexes 1, 2, 3, 5, 6 and any others return "Hotspot".
	 */
	public static String _hotspotlabel(BA _ba, int language) throws Exception {
		String s = "Hotspot";
		switch (language) {
			case 4:
				s = "\u0647\u0648\u062a\u0633\u0628\u0648\u062a";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Cases 2 to 6 replace the English text. Language 1 returns "Pages".
	 */
	public static String _pageslabel(BA _ba, int language) throws Exception {
		String s = "Pages";
		switch (language) {
			case 2:
				s = "Paginas";
				break;
			case 3:
				s = "P\u00e1ginas";
				break;
			case 4:
				s = "\u0627\u0644\u0635\u0641\u062d\u0627\u062a";
				break;
			case 5:
				s = "Pagina's";
				break;
			case 6:
				s = "\u0421\u0442\u0440\u0430\u043d\u0438\u0446\u044b";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard lookup applies. Language 6 returns the Russian branch, and language 1 keeps
	 * "Language".
	 */
	public static String _languagelabel(BA _ba, int language) throws Exception {
		String s = "Language";
		switch (language) {
			case 2:
				s = "Lenguaje";
				break;
			case 3:
				s = "L\u00edngua";
				break;
			case 4:
				s = "\u0627\u0644\u0644\u063a\u0629";
				break;
			case 5:
				s = "Taal";
				break;
			case 6:
				s = "\u042f\u0437\u044b\u043a";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Every branch keeps the trailing " ..." or "...". Index 1 returns "Loading ...".
	 */
	public static String _loadinglabel(BA _ba, int language) throws Exception {
		String s = "Loading ...";
		switch (language) {
			case 2:
				s = "Sobreprima ...";
				break;
			case 3:
				s = "Carregando...";
				break;
			case 4:
				s = "\u062c\u0627\u0631\u064a \u0627\u0644\u062a\u062d\u0645\u064a\u0644 ...";
				break;
			case 5:
				s = "Bezig met laden ...";
				break;
			case 6:
				s = "\u0417\u0430\u0433\u0440\u0443\u0437\u043a\u0430 ...";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * There is no Spanish case, so language 2 reaches default and returns "Login", the same as
	 * English.
	 */
	public static String _loginlabel(BA _ba, int language) throws Exception {
		String s = "Login";
		switch (language) {
			case 3:
				s = "Conecte-se";
				break;
			case 4:
				s = "\u062f\u062e\u0648\u0644";
				break;
			case 5:
				s = "Log in";
				break;
			case 6:
				s = "\u043b\u043e\u0433\u0438\u043d";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard five-override pattern applies. Language 2 returns "Administrar", and language 1
	 * returns "Manage".
	 */
	public static String _managelabel(BA _ba, int language) throws Exception {
		String s = "Manage";
		switch (language) {
			case 2:
				s = "Administrar";
				break;
			case 3:
				s = "Gerenciar";
				break;
			case 4:
				s = "\u0625\u062f\u0627\u0631\u0629";
				break;
			case 5:
				s = "Beheren";
				break;
			case 6:
				s = "\u0423\u043f\u0440\u0430\u0432\u043b\u044f\u0442\u044c";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * English "None" is the fallback for index 1 and any unmatched index. Cases 2 to 6 translate
	 * it.
	 */
	public static String _nonelabel(BA _ba, int language) throws Exception {
		String s = "None";
		switch (language) {
			case 2:
				s = "Ninguna";
				break;
			case 3:
				s = "Nenhum";
				break;
			case 4:
				s = "\u0628\u062f\u0648\u0646";
				break;
			case 5:
				s = "Geen";
				break;
			case 6:
				s = "\u041d\u0438\u043a\u0442\u043e";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Only indexes 4, 5 and 6 have cases. Indexes 1, 2 and 3 all return "OK", and Russian (6)
	 * returns "Ok" in different case.
	 */
	public static String _oklabel(BA _ba, int language) throws Exception {
		String s = "OK";
		switch (language) {
			case 4:
				s = "\u0645\u0648\u0627\u0641\u0642";
				break;
			case 5:
				s = "Oke";
				break;
			case 6:
				s = "Ok";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard lookup applies. For example, language 5 returns "Opties", and language 1
	 * returns "Options".
	 */
	public static String _optionslabel(BA _ba, int language) throws Exception {
		String s = "Options";
		switch (language) {
			case 2:
				s = "Opciones de";
				break;
			case 3:
				s = "Op\u00e7\u00f5es";
				break;
			case 4:
				s = "\u062e\u064a\u0627\u0631\u0627\u062a";
				break;
			case 5:
				s = "Opties";
				break;
			case 6:
				s = "\u041f\u0430\u0440\u0430\u043c\u0435\u0442\u0440\u044b";
				break;
			default:
				break;
		}
		return s;
	}

	public static String _themelabel(BA _ba, int language) throws Exception {
		// The starting value "Tema" covers Spanish and Portuguese through the empty cases 2 and 3.
		String s = "Tema";
		switch (language) {
			// English is returned early because "Tema" is not the English text.
			case 1:
				return "Theme";
			case 2:
			case 3:
				break;
			case 4:
				s = "\u0627\u0644\u0645\u0638\u0647\u0631";
				break;
			case 5:
				s = "Thema";
				break;
			case 6:
				s = "\u0422\u0435\u043c\u0430";
				break;
			default:
				// Indexes outside 1 to 6 are set back to "Theme" here.
				s = "Theme";
				break;
		}
		return s;
	}

	/**
	 * English "Prefix" stays unless the index is 2 to 6.
	 */
	public static String _prefixlabel(BA _ba, int language) throws Exception {
		String s = "Prefix";
		switch (language) {
			case 2:
				s = "Prefijo";
				break;
			case 3:
				s = "Prefixo";
				break;
			case 4:
				s = "\u0627\u0644\u0628\u0627\u062f\u0626\u0629";
				break;
			case 5:
				s = "Voorvoegsel";
				break;
			case 6:
				s = "\u041f\u0440\u0438\u0441\u0442\u0430\u0432\u043a\u0430";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard five-override pattern applies. Language 3 returns "Antevisão", and language 1
	 * returns "Preview".
	 */
	public static String _previewlabel(BA _ba, int language) throws Exception {
		String s = "Preview";
		switch (language) {
			case 2:
				s = "Preestreno";
				break;
			case 3:
				s = "Antevis\u00e3o";
				break;
			case 4:
				s = "\u0645\u0639\u0627\u064a\u0646\u0629";
				break;
			case 5:
				s = "Voorvertoning";
				break;
			case 6:
				s = "\u041f\u0440\u0435\u0432\u044c\u044e";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Cases 2 to 6 replace "Price". Any other index keeps it.
	 */
	public static String _pricelabel(BA _ba, int language) throws Exception {
		String s = "Price";
		switch (language) {
			case 2:
				s = "Precio";
				break;
			case 3:
				s = "Pre\u00e7o";
				break;
			case 4:
				s = "\u0627\u0644\u0633\u0639\u0631";
				break;
			case 5:
				s = "Prijs";
				break;
			case 6:
				s = "\u0426\u0435\u043d\u0430";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard lookup applies: for example, language 5 returns "Afdrukken", and language 1
	 * returns "Print".
	 */
	public static String _printlabel(BA _ba, int language) throws Exception {
		String s = "Print";
		switch (language) {
			case 2:
				s = "Impresi\u00f3n";
				break;
			case 3:
				s = "Impress\u00e3o";
				break;
			case 4:
				s = "\u0637\u0628\u0627\u0639\u0629";
				break;
			case 5:
				s = "Afdrukken";
				break;
			case 6:
				s = "\u0420\u0430\u0441\u043f\u0435\u0447\u0430\u0442\u0430\u0442\u044c";
				break;
			default:
				break;
		}
		return s;
	}

	public static String _profilelabel(BA _ba, int language) throws Exception {
		// "Perfil" is the value that both Spanish and Portuguese return through the shared break
		// in cases 2 and 3.
		String s = "Perfil";
		switch (language) {
			// Index 1 returns "Profile" directly.
			case 1:
				return "Profile";
			case 2:
			case 3:
				break;
			case 4:
				s = "\u0628\u0631\u0648\u0641\u0627\u064a\u0644";
				break;
			case 5:
				s = "Profiel";
				break;
			case 6:
				s = "\u041f\u0440\u043e\u0444\u0438\u043b\u044c";
				break;
			default:
				// Out-of-range indexes such as 0 are reset to "Profile" instead of keeping
				// "Perfil".
				s = "Profile";
				break;
		}
		return s;
	}

	/**
	 * English "Save" stays for index 1 and unknown indexes. Cases 2 to 6 translate it.
	 */
	public static String _savelabel(BA _ba, int language) throws Exception {
		String s = "Save";
		switch (language) {
			case 2:
				s = "Salvar";
				break;
			case 3:
				s = "Salve";
				break;
			case 4:
				s = "\u062d\u0641\u0638";
				break;
			case 5:
				s = "Opslaan";
				break;
			case 6:
				s = "\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard pattern applies: for example, language 2 returns "Tamaño".
	 */
	public static String _sizelabel(BA _ba, int language) throws Exception {
		String s = "Size";
		switch (language) {
			case 2:
				s = "Tama\u00f1o";
				break;
			case 3:
				s = "Tamanho";
				break;
			case 4:
				s = "\u0627\u0644\u062d\u062c\u0645";
				break;
			case 5:
				s = "Grootte";
				break;
			case 6:
				s = "\u0420\u0430\u0437\u043c\u0435\u0440";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Five overrides follow the English "Time", which stays for any index without a case.
	 */
	public static String _timelabel(BA _ba, int language) throws Exception {
		String s = "Time";
		switch (language) {
			case 2:
				s = "Vez";
				break;
			case 3:
				s = "Tempo";
				break;
			case 4:
				s = "\u0627\u0644\u0648\u0642\u062a";
				break;
			case 5:
				s = "Tijd";
				break;
			case 6:
				s = "\u0412\u0440\u0435\u043c\u044f";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard lookup applies. Russian (6) returns a single letter, while index 1 returns
	 * "To".
	 */
	public static String _tolabel(BA _ba, int language) throws Exception {
		String s = "To";
		switch (language) {
			case 2:
				s = "A";
				break;
			case 3:
				s = "ao";
				break;
			case 4:
				s = "\u0625\u0644\u0649";
				break;
			case 5:
				s = "Naar";
				break;
			case 6:
				s = "\u041a";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * There is no Dutch case, so language 5 falls to default and returns "Type", the same as index
	 * 1.
	 */
	public static String _typelabel(BA _ba, int language) throws Exception {
		String s = "Type";
		switch (language) {
			case 2:
				s = "el tipo";
				break;
			case 3:
				s = "Tipo";
				break;
			case 4:
				s = "\u0627\u0644\u0646\u0648\u0639";
				break;
			case 6:
				s = "\u0442\u0438\u043f\u0430\u0436";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * English "Validity" stays unless the index is 2 to 6. For example, language 5 returns
	 * "Geldigheid".
	 */
	public static String _validitylabel(BA _ba, int language) throws Exception {
		String s = "Validity";
		switch (language) {
			case 2:
				s = "Validez";
				break;
			case 3:
				s = "Validade";
				break;
			case 4:
				s = "\u0627\u0644\u0635\u0644\u0627\u062d\u064a\u0629";
				break;
			case 5:
				s = "Geldigheid";
				break;
			case 6:
				s = "\u0421\u0440\u043e\u043a \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u044f";
				break;
			default:
				break;
		}
		return s;
	}

	public static String _weekslabel(BA _ba, int language) throws Exception {
		// "Semanas" is the shared starting value that cases 2 and 3 return unchanged.
		String s = "Semanas";
		switch (language) {
			// English comes from this early return because the starting text is not English.
			case 1:
				return "Weeks";
			case 2:
			case 3:
				break;
			case 4:
				s = "\u0623\u0633\u0627\u0628\u064a\u0639";
				break;
			case 5:
				s = "weken";
				break;
			case 6:
				s = "\u043d\u0435\u0434\u0435\u043b\u0438";
				break;
			default:
				// This resets unknown indexes to "Weeks"; language 9 would otherwise return
				// "Semanas".
				s = "Weeks";
				break;
		}
		return s;
	}

	/**
	 * The standard five-override lookup applies, and index 1 keeps "Welcome".
	 */
	public static String _welcomelabel(BA _ba, int language) throws Exception {
		String s = "Welcome";
		switch (language) {
			case 2:
				s = "Bienvenida";
				break;
			case 3:
				s = "Bem-vindo";
				break;
			case 4:
				s = "\u0623\u0647\u0644\u0627\u064b \u0628\u0643";
				break;
			case 5:
				s = "Welkom";
				break;
			case 6:
				s = "\u0414\u043e\u0431\u0440\u043e \u043f\u043e\u0436\u0430\u043b\u043e\u0432\u0430\u0442\u044c";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Cases 2 to 6 replace "White". Index 1 and any unmatched index return it.
	 */
	public static String _whiteLabel(BA _ba, int language) throws Exception {
		String s = "White";
		switch (language) {
			case 2:
				s = "Blanca";
				break;
			case 3:
				s = "Branca";
				break;
			case 4:
				s = "\u0623\u0628\u064a\u0636";
				break;
			case 5:
				s = "wit";
				break;
			case 6:
				s = "\u0431\u0435\u043b\u044b\u0439";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * English first, then overrides for indexes 2 to 6. Language 1 returns "Watch Video Ad to
	 * Continue".
	 */
	public static String _watch_video_ad_to_continue(BA _ba, int language) throws Exception {
		String s = "Watch Video Ad to Continue";
		switch (language) {
			case 2:
				s = "Mire un anuncio de video para continuar";
				break;
			case 3:
				s = "Assista a um an\u00fancio em v\u00eddeo para continuar";
				break;
			case 4:
				s = "\u0634\u0627\u0647\u062f \u0627\u0639\u0644\u0627\u0646 \u0641\u064a\u062f\u064a\u0648 \u0644\u0644\u0645\u062a\u0627\u0628\u0639\u0629";
				break;
			case 5:
				s = "Bekijk een videoadvertentie om door te gaan";
				break;
			case 6:
				s = "\u0427\u0442\u043e\u0431\u044b \u043f\u0440\u043e\u0434\u043e\u043b\u0436\u0438\u0442\u044c, \u043f\u043e\u0441\u043c\u043e\u0442\u0440\u0438\u0442\u0435 \u0432\u0438\u0434\u0435\u043e\u043e\u0431\u044a\u044f\u0432\u043b\u0435\u043d\u0438\u0435";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Every branch keeps the product name WinBox in Latin letters. Index 1 returns "WinBox
	 * Username".
	 */
	public static String _winbox_username(BA _ba, int language) throws Exception {
		String s = "WinBox Username";
		switch (language) {
			case 2:
				s = "Nombre de usuario de WinBox";
				break;
			case 3:
				s = "Nome de usu\u00e1rio WinBox";
				break;
			case 4:
				s = "\u0625\u0633\u0645 \u0645\u0633\u062a\u062e\u062f\u0645 WinBox";
				break;
			case 5:
				s = "WinBox-gebruikersnaam";
				break;
			case 6:
				s = "\u0418\u043c\u044f \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f WinBox";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The English text reads "Wrong IP Address" in spite of the method's spelling. Cases 2 to 6
	 * translate it, and other indexes keep English.
	 */
	public static String _worng_ip_address(BA _ba, int language) throws Exception {
		String s = "Wrong IP Address";
		switch (language) {
			case 2:
				s = "Direcci\u00f3n IP incorrecta";
				break;
			case 3:
				s = "Endere\u00e7o IP errado";
				break;
			case 4:
				s = "\u0639\u0646\u0648\u0627\u0646 \u0627\u0644\u0627\u064a \u0628\u064a \u063a\u064a\u0631 \u0635\u0627\u0644\u062d";
				break;
			case 5:
				s = "Verkeerd IP adres";
				break;
			case 6:
				s = "\u041d\u0435\u0432\u0435\u0440\u043d\u044b\u0439 IP-\u0430\u0434\u0440\u0435\u0441";
				break;
			default:
				break;
		}
		return s;
	}

	// "#CRLF#" is a line-break placeholder kept in the text.
	public static String _you_can_touch_and_move_code_or_you_can_change_numbers_above(BA _ba, int language) throws Exception {
		// All six texts carry the same #CRLF#CRLF# sequence between their two clauses, so an edit
		// to that sequence has to be made in every branch to keep them consistent.
		String s = "You can touch and move code#CRLF#CRLF#or you can change numbers above";
		switch (language) {
			case 2:
				s = "Puede tocar y mover el c\u00f3digo#CRLF#CRLF#o puede cambiar los n\u00fameros de arriba";
				break;
			case 3:
				s = "Voc\u00ea pode tocar e mover o c\u00f3digo#CRLF#CRLF#ou voc\u00ea pode alterar os n\u00fameros acima";
				break;
			case 4:
				s = "\u0628\u0625\u0645\u0643\u0627\u0646\u0643 \u0644\u0645\u0633 \u0648\u062a\u062d\u0631\u064a\u0643 \u0627\u0644\u0643\u0648\u062f \u0639\u0644\u0649 \u0627\u0644\u0634\u0627\u0634\u0629#CRLF#CRLF#\u0623\u0648 \u0645\u0646 \u062e\u0644\u0627\u0627\u0644 \u062a\u063a\u064a\u064a\u0631 \u0627\u0644\u0623\u0631\u0642\u0627\u0645 \u0641\u064a \u0627\u0644\u0623\u0639\u0644\u0649";
				break;
			case 5:
				s = "U kunt de code aanraken en verplaatsen#CRLF#CRLF#of u kunt nummers hierboven wijzigen";
				break;
			case 6:
				s = "\u0412\u044b \u043c\u043e\u0436\u0435\u0442\u0435 \u043a\u043e\u0441\u043d\u0443\u0442\u044c\u0441\u044f \u0438 \u043f\u0435\u0440\u0435\u043c\u0435\u0441\u0442\u0438\u0442\u044c \u043a\u043e\u0434#CRLF#CRLF#\u0438\u043b\u0438 \u0432\u044b \u043c\u043e\u0436\u0435\u0442\u0435 \u0438\u0437\u043c\u0435\u043d\u0438\u0442\u044c \u0447\u0438\u0441\u043b\u0430 \u0432\u044b\u0448\u0435";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard pattern applies: English unless the index is 2 to 6. For example, language 5
	 * returns "U moet eerst een ontwerp maken".
	 */
	public static String _you_have_to_create_a_design_first(BA _ba, int language) throws Exception {
		String s = "You have to create a design first";
		switch (language) {
			case 2:
				s = "Tienes que crear un dise\u00f1o primero";
				break;
			case 3:
				s = "Voc\u00ea tem que criar um design primeiro";
				break;
			case 4:
				s = "\u064a\u062c\u0628 \u0639\u0644\u064a\u0643 \u0627\u0646\u0634\u0627\u0621 \u062a\u0635\u0645\u064a\u0645 \u0623\u0648\u0644\u0627\u064b";
				break;
			case 5:
				s = "U moet eerst een ontwerp maken";
				break;
			case 6:
				s = "\u0421\u043d\u0430\u0447\u0430\u043b\u0430 \u0432\u0430\u043c \u043d\u0443\u0436\u043d\u043e \u0441\u043e\u0437\u0434\u0430\u0442\u044c \u0434\u0438\u0437\u0430\u0439\u043d";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * Cases 2 to 6 override the English prompt. Index 1 and unknown indexes return "You Must Enter
	 * IP Address".
	 */
	public static String _you_must_enter_ip_address(BA _ba, int language) throws Exception {
		String s = "You Must Enter IP Address";
		switch (language) {
			case 2:
				s = "Debe ingresar la direcci\u00f3n IP";
				break;
			case 3:
				s = "Voc\u00ea deve inserir o endere\u00e7o IP";
				break;
			case 4:
				s = "\u064a\u062c\u0628 \u0643\u062a\u0627\u0628\u0629 \u0639\u0646\u0648\u0627\u0646 \u0623\u064a \u0628\u064a";
				break;
			case 5:
				s = "U moet een IP-adres invoeren";
				break;
			case 6:
				s = "\u0412\u044b \u0434\u043e\u043b\u0436\u043d\u044b \u0432\u0432\u0435\u0441\u0442\u0438 IP-\u0430\u0434\u0440\u0435\u0441";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard five-override lookup applies. Language 3 returns the Portuguese sentence, and
	 * language 1 keeps the English one.
	 */
	public static String _you_must_enter_username(BA _ba, int language) throws Exception {
		String s = "You must enter Username";
		switch (language) {
			case 2:
				s = "Debes ingresar nombre de usuario";
				break;
			case 3:
				s = "Voc\u00ea deve inserir o nome de usu\u00e1rio";
				break;
			case 4:
				s = "\u064a\u062c\u0628 \u0643\u062a\u0627\u0628\u0629 \u0625\u0633\u0645 \u0645\u0633\u062a\u062e\u062f\u0645";
				break;
			case 5:
				s = "U moet gebruikersnaam invoeren";
				break;
			case 6:
				s = "\u0412\u044b \u0434\u043e\u043b\u0436\u043d\u044b \u0432\u0432\u0435\u0441\u0442\u0438 \u0438\u043c\u044f \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * This method is built the same way as the Telegram and WhatsApp install prompts below. Every
	 * branch keeps the name Gmail in Latin letters.
	 */
	public static String _you_must_install_gmail_first(BA _ba, int language) throws Exception {
		String s = "You must install Gmail first";
		switch (language) {
			case 2:
				s = "Primero debes instalar Gmail";
				break;
			case 3:
				s = "Voc\u00ea deve instalar o Gmail primeiro";
				break;
			case 4:
				s = "\u064a\u062c\u0628 \u0639\u0644\u064a\u0643 \u062a\u062b\u0628\u064a\u062a Gmail \u0627\u0648\u0644\u0627\u064b";
				break;
			case 5:
				s = "U moet Gmail eerst installeren";
				break;
			case 6:
				s = "\u0412\u044b \u0434\u043e\u043b\u0436\u043d\u044b \u0441\u043d\u0430\u0447\u0430\u043b\u0430 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c Gmail";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * English first, then cases 2 to 6. Arabic (4) writes the app name in Arabic script, while the
	 * other branches keep Telegram.
	 */
	public static String _you_must_install_telegram_first(BA _ba, int language) throws Exception {
		String s = "You must install Telegram first";
		switch (language) {
			case 2:
				s = "Primero debes instalar Telegram";
				break;
			case 3:
				s = "Voc\u00ea deve instalar o Telegram primeiro";
				break;
			case 4:
				s = "\u064a\u062c\u0628 \u0639\u0644\u064a\u0643 \u062a\u062b\u0628\u064a\u062a \u062a\u0644\u064a\u062c\u0631\u0627\u0645 \u0627\u0648\u0644\u0627\u064b";
				break;
			case 5:
				s = "U moet Telegram eerst installeren";
				break;
			case 6:
				s = "\u0412\u044b \u0434\u043e\u043b\u0436\u043d\u044b \u0441\u043d\u0430\u0447\u0430\u043b\u0430 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c Telegram";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The standard lookup applies: any index outside 2 to 6, 1 included, returns "You must install
	 * WhatsApp first".
	 */
	public static String _you_must_install_whatsapp_first(BA _ba, int language) throws Exception {
		String s = "You must install WhatsApp first";
		switch (language) {
			case 2:
				s = "Primero debes instalar WhatsApp";
				break;
			case 3:
				s = "Voc\u00ea deve instalar o WhatsApp primeiro";
				break;
			case 4:
				s = "\u064a\u062c\u0628 \u0639\u0644\u064a\u0643 \u062a\u062b\u0628\u064a\u062a \u0648\u0627\u062a\u0633\u0627\u0628 \u0627\u0648\u0644\u0627\u064b";
				break;
			case 5:
				s = "U moet WhatsApp eerst installeren";
				break;
			case 6:
				s = "\u0412\u044b \u0434\u043e\u043b\u0436\u043d\u044b \u0441\u043d\u0430\u0447\u0430\u043b\u0430 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c WhatsApp";
				break;
			default:
				break;
		}
		return s;
	}

	/**
	 * The translations start with a lowercase letter, unlike the English starting text, which
	 * stays for index 1 and any unmatched index.
	 */
	public static String _you_must_type_file_name(BA _ba, int language) throws Exception {
		String s = "You must type file name";
		switch (language) {
			case 2:
				s = "debes escribir el nombre del archivo";
				break;
			case 3:
				s = "voc\u00ea deve digitar o nome do arquivo";
				break;
			case 4:
				s = "\u064a\u062c\u0628 \u0643\u062a\u0627\u0628\u0629 \u0625\u0633\u0645 \u0627\u0644\u0645\u0644\u0641";
				break;
			case 5:
				s = "u moet de bestandsnaam typen";
				break;
			case 6:
				s = "\u0432\u044b \u0434\u043e\u043b\u0436\u043d\u044b \u0432\u0432\u0435\u0441\u0442\u0438 \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u0444\u0430\u0439\u043b\u0430";
				break;
			default:
				break;
		}
		return s;
	}
}
