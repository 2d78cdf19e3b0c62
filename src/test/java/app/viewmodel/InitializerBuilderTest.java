/*
 * Tests InitializerBuilder, which pairs each ViewModel class with a creation lambda and builds a
 * ViewModelProvider.Factory from the pairs. The first test shows that the lambda receives the
 * CreationExtras given to create, and that a ViewModelProvider keeps one instance per class. The
 * second shows that build takes the pairs added so far, so a later addition reaches only factories
 * built after it.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;

public class InitializerBuilderTest {
    public static class First extends ViewModel { Object seen; }
    public static class Second extends ViewModel { }

    /**
     * An anonymous Key subclass is compared by identity, so the same object must both set and read
     * the extra.
     */
    private static final CreationExtras.Key<String> KEY = new CreationExtras.Key<String>() { };

    @Test
    public void factoryCreatesEachAddedTypeWithTheExtras() {
        InitializerBuilder builder = new InitializerBuilder();
        builder.addInitializer(JvmClassMappingKt.getKotlinClass(First.class), extras -> {
            First vm = new First();
            vm.seen = extras.get(KEY);
            return vm;
        });
        builder.addInitializer(JvmClassMappingKt.getKotlinClass(Second.class), extras -> new Second());
        ViewModelProvider.Factory factory = builder.build();

        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(KEY, "value");
        assertEquals("value", factory.create(First.class, extras).seen);
        ViewModelProvider provider = new ViewModelProvider(new ViewModelStore(), factory);
        assertTrue(provider.get(Second.class) instanceof Second);
        // The provider keeps the first Second in its ViewModelStore and returns that same object
        // on the next get.
        assertTrue(provider.get(Second.class) == provider.get(Second.class));
    }

    @Test
    public void factoryRefusesATypeNeverAddedBeforeBuild() {
        InitializerBuilder builder = new InitializerBuilder();
        builder.addInitializer(JvmClassMappingKt.getKotlinClass(First.class), extras -> new First());
        ViewModelProvider.Factory factory = builder.build();
        builder.addInitializer(JvmClassMappingKt.getKotlinClass(Second.class), extras -> new Second());

        // Second was added only after this factory was built, so this factory rejects it with
        // IllegalArgumentException, while a factory built afterwards creates it.
        assertThrows(IllegalArgumentException.class, () -> factory.create(Second.class, CreationExtras.Empty.INSTANCE));
        assertTrue(builder.build().create(Second.class, CreationExtras.Empty.INSTANCE) instanceof Second);
    }
}
