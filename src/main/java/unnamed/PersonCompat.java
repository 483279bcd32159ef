/*
 * Holds a person's name, icon, uri, key and bot and important flags, and converts them to and from
 * Bundle, PersistableBundle and the platform Person. Instances are built through the nested
 * Builder, and toBuilder copies one back into a Builder for editing. Identity rests on the key:
 * when either side has one, equals and hashCode use it alone; only when both keys are null do they
 * compare the name text, uri and both flags. The bundle keys used in the conversions match the
 * KEY_ constants.
 */
package unnamed;

import android.app.Person;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

public class PersonCompat {
   public static final String KEY_NAME = "name";
   public static final String KEY_ICON = "icon";
   public static final String KEY_URI = "uri";
   public static final String KEY_KEY = "key";
   public static final String KEY_IS_BOT = "isBot";
   public static final String KEY_IS_IMPORTANT = "isImportant";
   @ew2
   public CharSequence name;
   @ew2
   public IconCompat icon;
   @ew2
   public String key;
   @ew2
   public String uri;
   public boolean important;
   public boolean bot;

   /**
    * Copies the builder's fields, so later builder changes do not affect this instance. The icon
    * reference itself is shared with the builder.
    */
   public PersonCompat(PersonCompat.Builder b) {
      this.name = b.name;
      this.icon = b.icon;
      this.uri = b.uri;
      this.key = b.key;
      this.bot = b.bot;
      this.important = b.important;
   }

   @wx3(28)
   @yt2
   @zy3(zy3.a.LIBRARY_GROUP_PREFIX)
   public static PersonCompat fromPerson(@yt2 Person person) {
      return PersonApi28Helper.fromPerson(person);
   }

   @yt2
   public static PersonCompat fromBundle(@yt2 Bundle bundle) {
      // The icon travels as a nested bundle, and a missing one gives a null icon instead of
      // failing. Missing booleans read as false.
      Bundle iconBundle = bundle.getBundle("icon");
      return (new PersonCompat.Builder()).setName2(bundle.getCharSequence("name")).setIcon2(iconBundle != null ? IconCompat.createFromBundle(iconBundle) : null).setUri2(bundle.getString("uri")).setKey2(bundle.getString("key")).setBot2(bundle.getBoolean("isBot")).setImportant2(bundle.getBoolean("isImportant")).build2();
   }

   @wx3(22)
   @yt2
   @zy3(zy3.a.LIBRARY_GROUP_PREFIX)
   public static PersonCompat fromPersistableBundle(@yt2 PersistableBundle bundle) {
      return PersonCompat.PersistableBundleHelper.fromPersistableBundle(bundle);
   }

   @ew2
   public IconCompat getIcon() {
      return this.icon;
   }

   @ew2
   public String getKey() {
      return this.key;
   }

   @Override
   public boolean equals(@ew2 Object obj) {
      // Names are compared by text through toString, so a String and a differently typed
      // CharSequence with the same characters match.
      if (obj == null) {
         return false;
      } else {
         if (obj instanceof PersonCompat) {
            PersonCompat other = (PersonCompat)obj;
            String key = this.getKey();
            String otherKey = other.getKey();
            if (key == null && otherKey == null) {
               return Objects.equals(Objects.toString(this.getName()), Objects.toString(other.getName())) && Objects.equals(this.getUri(), other.getUri()) && Boolean.valueOf(this.isBot()).equals(other.isBot()) && Boolean.valueOf(this.isImportant()).equals(other.isImportant());
            }

            // For example, keys "a" and null give false, while keys "a" and "a" give true even if
            // the names differ.
            return Objects.equals(key, otherKey);
         }

         return false;
      }
   }

   @ew2
   public CharSequence getName() {
      return this.name;
   }

   @ew2
   public String getUri() {
      return this.uri;
   }

   public boolean isBot() {
      return this.bot;
   }

   @Override
   public int hashCode() {
      // Mirrors equals: the key's hash alone when a key is present, otherwise a hash of the name
      // text, uri and both flags, so equal objects get equal hashes.
      String key = this.getKey();
      if (key != null) {
         return key.hashCode();
      } else {
         CharSequence name = this.getName();
         String uri = this.getUri();
         boolean bot = this.isBot();
         boolean important = this.isImportant();
         return Objects.hash(Objects.toString(name), uri, bot, important);
      }
   }

   public boolean isImportant() {
      return this.important;
   }

   @yt2
   @zy3(zy3.a.LIBRARY_GROUP_PREFIX)
   public String getLookupUri() {
      // Prefers the uri. Otherwise the name gets a prefix, so a person named "x" with no uri
      // yields "name:x", and one with neither yields an empty string.
      if (this.uri != null) {
         return this.uri;
      } else {
         return this.name != null ? "name:" + this.name : "";
      }
   }

   @wx3(28)
   @yt2
   @zy3(zy3.a.LIBRARY_GROUP_PREFIX)
   public Person toPerson() {
      return PersonApi28Helper.toPerson(this);
   }

   @yt2
   public PersonCompat.Builder toBuilder() {
      return new PersonCompat.Builder(this);
   }

   @yt2
   public Bundle toBundle() {
      // Writes every field even when it is null, storing the icon as its own nested bundle so
      // fromBundle can rebuild it with IconCompat.createFromBundle.
      Bundle bundle = new Bundle();
      bundle.putCharSequence("name", this.name);
      bundle.putBundle("icon", this.icon != null ? this.icon.toBundle() : null);
      bundle.putString("uri", this.uri);
      bundle.putString("key", this.key);
      bundle.putBoolean("isBot", this.bot);
      bundle.putBoolean("isImportant", this.important);
      return bundle;
   }

   @wx3(22)
   @yt2
   @zy3(zy3.a.LIBRARY_GROUP_PREFIX)
   public PersistableBundle toPersistableBundle() {
      return PersonCompat.PersistableBundleHelper.toPersistableBundle(this);
   }

   @wx3(22)
   public static class PersistableBundleHelper {
      @ck0
      public static PersonCompat fromPersistableBundle(PersistableBundle bundle) {
         // Reads back only name, uri, key and the two flags. Because the name was stored as a
         // plain String and no icon was stored, a round trip through a PersistableBundle loses the
         // icon and any styling on the name.
         return (new PersonCompat.Builder()).setName2(bundle.getString("name")).setUri2(bundle.getString("uri")).setKey2(bundle.getString("key")).setBot2(bundle.getBoolean("isBot")).setImportant2(bundle.getBoolean("isImportant")).build2();
      }

      @ck0
      public static PersistableBundle toPersistableBundle(PersonCompat person) {
         PersistableBundle bundle = new PersistableBundle();
         bundle.putString("name", person.name != null ? person.name.toString() : null);
         bundle.putString("uri", person.uri);
         bundle.putString("key", person.key);
         bundle.putBoolean("isBot", person.bot);
         bundle.putBoolean("isImportant", person.important);
         return bundle;
      }
   }

   @wx3(28)
   public static class PersonApi28Helper {
      @ck0
      public static PersonCompat fromPerson(Person person) {
         // The platform icon goes through IconCompat.n only when present; otherwise the icon stays
         // null.
         return (new PersonCompat.Builder()).setName2(person.getName()).setIcon2(person.getIcon() != null ? IconCompat.n(person.getIcon()) : null).setUri2(person.getUri()).setKey2(person.getKey()).setBot2(person.isBot()).setImportant2(person.isImportant()).build2();
      }

      @ck0
      public static Person toPerson(PersonCompat person) {
         // toIcon is called only on a non-null icon, and each field goes to the platform builder
         // setter of the same name.
         return (new Person.Builder()).setName(person.getName()).setIcon(person.getIcon() != null ? person.getIcon().toIcon() : null).setUri(person.getUri()).setKey(person.getKey()).setBot(person.isBot()).setImportant(person.isImportant()).build();
      }
   }

   /**
    * A mutable staging area. Every setter returns this so calls can be chained, and each call to
    * build2 creates a new PersonCompat from the current values.
    */
   public static class Builder {
      @ew2
      public CharSequence name;
      @ew2
      public IconCompat icon;
      @ew2
      public String key;
      @ew2
      public String uri;
      public boolean important;
      public boolean bot;

      public Builder() {
      }

      /**
       * Starts from an existing person's values, so selected fields can be changed without
       * touching the original.
       */
      public Builder(PersonCompat person) {
         this.name = person.name;
         this.icon = person.icon;
         this.uri = person.uri;
         this.key = person.key;
         this.bot = person.bot;
         this.important = person.important;
      }

      @yt2
      public PersonCompat build2() {
         return new PersonCompat(this);
      }

      @yt2
      public PersonCompat.Builder setBot2(boolean bot) {
         this.bot = bot;
         return this;
      }

      @yt2
      public PersonCompat.Builder setIcon2(@ew2 IconCompat icon) {
         this.icon = icon;
         return this;
      }

      @yt2
      public PersonCompat.Builder setImportant2(boolean isImportant) {
         this.important = isImportant;
         return this;
      }

      @yt2
      public PersonCompat.Builder setKey2(@ew2 String key) {
         this.key = key;
         return this;
      }

      @yt2
      public PersonCompat.Builder setName2(@ew2 CharSequence name) {
         this.name = name;
         return this;
      }

      @yt2
      public PersonCompat.Builder setUri2(@ew2 String uri) {
         this.uri = uri;
         return this;
      }
   }
}
