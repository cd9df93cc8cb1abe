/*
 * Mirrors the fields of an android.app.Person in a mutable holder and converts between the two,
 * carrying the icon as an IconCompat. Equality and hashing follow the key when one is set and fall
 * back to the other fields otherwise. fromPerson and toPerson copy name, uri, key, bot and
 * important directly.
 */
package app.notification.compat;

import android.app.Person;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

public final class PersonCompat {
    public CharSequence name;
    public IconCompat icon;
    public String uri;
    public String key;
    public boolean bot;
    public boolean important;

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PersonCompat)) {
            return false;
        }
        PersonCompat personCompat = (PersonCompat) obj;
        String str = this.key;
        String otherKey = personCompat.key;
        if (str == null && otherKey == null) {
            return Objects.equals(Objects.toString(this.name), Objects.toString(personCompat.name))
                    && Objects.equals(this.uri, personCompat.uri)
                    && Boolean.valueOf(this.bot).equals(personCompat.bot)
                    && Boolean.valueOf(this.important).equals(personCompat.important);
        }
        return Objects.equals(str, otherKey);
    }

    @Override
    public final int hashCode() {
        String str = this.key;
        if (str != null) {
            return str.hashCode();
        }
        boolean isBot = this.bot;
        boolean isImportant = this.important;
        return Objects.hash(Objects.toString(this.name), this.uri, Boolean.valueOf(isBot), Boolean.valueOf(isImportant));
    }

    public static final class PersonConverter {
        public static PersonCompat fromPerson(Person person) {
            PersonCompat personCompat = new PersonCompat();
            personCompat.name = person.getName();
            Icon icon = person.getIcon();
            IconCompat iconCompat = null;
            if (icon != null) {
                Icon personIcon = person.getIcon();
                PorterDuff.Mode mode = IconCompat.k;
                personIcon.getClass();
                int iconType = IconCompat.a_2.c(personIcon);
                // The type from IconCompat.a_2.c picks the conversion. Types 4 and 6 keep the
                // icon's URI as a string in an IconCompat of that type. Type 2 builds one through
                // IconCompat.c from two values read off the icon. Any other type wraps the
                // platform Icon itself under type -1.
                if (iconType != 2) {
                    if (iconType != 4) {
                        if (iconType != 6) {
                            iconCompat = new IconCompat(-1);
                            iconCompat.b = personIcon;
                        } else {
                            Uri iconUri = IconCompat.a_2.d(personIcon);
                            // Each getClass call throws a NullPointerException if the URI or its
                            // string is null, before any IconCompat is built.
                            iconUri.getClass();
                            String uriString = iconUri.toString();
                            uriString.getClass();
                            iconCompat = new IconCompat(6);
                            iconCompat.b = uriString;
                        }
                    } else {
                        Uri iconUri = IconCompat.a_2.d(personIcon);
                        iconUri.getClass();
                        String uriString = iconUri.toString();
                        uriString.getClass();
                        iconCompat = new IconCompat(4);
                        iconCompat.b = uriString;
                    }
                } else {
                    iconCompat = IconCompat.c(null, IconCompat.a_2.b(personIcon), IconCompat.a_2.a(personIcon));
                }
            }
            personCompat.icon = iconCompat;
            personCompat.uri = person.getUri();
            personCompat.key = person.getKey();
            personCompat.bot = person.isBot();
            personCompat.important = person.isImportant();
            return personCompat;
        }

        public static Person toPerson(PersonCompat personCompat) {
            Person.Builder builder = new Person.Builder().setName(personCompat.name);
            Icon icon = null;
            IconCompat iconCompat = personCompat.icon;
            // A null IconCompat leaves the builder's icon null; otherwise IconCompat.a_2.f turns
            // it back into a platform Icon.
            if (iconCompat != null) {
                icon = IconCompat.a_2.f(iconCompat, null);
            }
            return builder.setIcon(icon).setUri(personCompat.uri).setKey(personCompat.key).setBot(personCompat.bot).setImportant(personCompat.important).build();
        }
    }
}
