// Stand-in for Fabric Loader: reads fabric.mod.json, weaves the mixins with the real Mixin library, starts the entrypoints.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ModInitializer;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.transformers.MixinClassReader;
import org.spongepowered.asm.util.IConsumer;

/** Also the Mixin service and global property service, registered in META-INF/services. */
public final class StandInLoader extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    private static final ClassLoader LOADER = StandInLoader.class.getClassLoader();
    private static final Map<String, Object> PROPS = new ConcurrentHashMap<>();
    private static boolean launched;
    private static IConsumer<MixinEnvironment.Phase> phaseSetter;

    /** The JVM's entry, as Fabric's launcher is: loads the mod, then hands on to the game's start. */
    public static void main(String[] args) throws Exception {
        launch();
        Class.forName("net.minecraft.client.main.Main", true, LOADER).getMethod("main", String[].class).invoke(null, (Object) args);
    }

    /** Call before any net.minecraft class is loaded; later calls do nothing. */
    public static synchronized void launch() throws Exception {
        if (launched) return;
        launched = true;
        JsonObject mod;
        // Only the first fabric.mod.json resource is read, so a single mod loads, whereas Fabric
        // Loader discovers every mod.
        try (InputStream in = LOADER.getResourceAsStream("fabric.mod.json")) {
            mod = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        MixinBootstrap.init();
        for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        phaseSetter.accept(MixinEnvironment.Phase.DEFAULT);
        // The side is always client here, whatever the launch environment.
        MixinEnvironment env = MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        IMixinTransformer mixer = ((StandInLoader) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        // Classes are woven through a Java agent's transformer on the existing class loader, not
        // through Fabric's own Knot class loader.
        Instrumentation inst = ByteBuddyAgent.install();
        for (Class<?> c : inst.getAllLoadedClasses())
            if (c.getName().startsWith("net.minecraft.")) throw new IllegalStateException(c + " was loaded before launch()");
        inst.addTransformer(new ClassFileTransformer() {
            @Override public byte[] transform(ClassLoader l, String name, Class<?> redefining, ProtectionDomain pd, byte[] bytes) {
                if (l != LOADER || redefining != null || !(name.startsWith("net/minecraft/") || name.startsWith("com/example/"))) return null;
                try {
                    return mixer.transformClass(env, name.replace('/', '.'), bytes);
                } catch (Throwable t) { // the JVM swallows it and loads the class unwoven: make it a ClassFormatError instead
                    t.printStackTrace();
                    return new byte[] {1};
                }
            }
        });
        // Only main entrypoints run; Fabric Loader also runs client or server entrypoints for the
        // side.
        for (JsonElement main : mod.getAsJsonObject("entrypoints").getAsJsonArray("main"))
            ((ModInitializer) Class.forName(main.getAsString(), true, LOADER).getDeclaredConstructor().newInstance()).onInitialize();
    }

    @Override public String getName() { return "StandInLoader"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }
    @SuppressWarnings("deprecation") @Override public void wire(MixinEnvironment.Phase p, IConsumer<MixinEnvironment.Phase> setter) { phaseSetter = setter; }
    @Override protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }

    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, LOADER); }
    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }

    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, java.io.IOException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, java.io.IOException { return getClassNode(name, transform, 0); }
    @Override public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException, java.io.IOException {
        try (InputStream in = LOADER.getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new MixinClassReader(in.readAllBytes(), name).accept(node, flags);
            return node;
        }
    }

    // Global properties live in a static map: ServiceLoader makes a separate instance for this role.
    record Key(String name) implements IPropertyKey {}
    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @SuppressWarnings("unchecked") @Override public <T> T getProperty(IPropertyKey key) { return (T) PROPS.get(((Key) key).name()); }
    @Override public void setProperty(IPropertyKey key, Object value) { PROPS.put(((Key) key).name(), value); }
    @SuppressWarnings("unchecked") @Override public <T> T getProperty(IPropertyKey key, T def) { return (T) PROPS.getOrDefault(((Key) key).name(), def); }
    @Override public String getPropertyString(IPropertyKey key, String def) { Object v = PROPS.get(((Key) key).name()); return v == null ? def : v.toString(); }
}
