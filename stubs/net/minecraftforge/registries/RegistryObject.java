// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;

public class RegistryObject<T> {
    private final ResourceLocation id;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(ResourceLocation id, Supplier<? extends T> supplier) {
        this.id = id;
        this.supplier = supplier;
    }

    /**
     * Registers the supplier's value itself, unlike Forge, where DeferredRegister does.
     */
    void bind(ForgeRegistry<? super T> registry) {
        value = supplier.get();
        registry.register(id, value);
    }

    public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + id); }
}
