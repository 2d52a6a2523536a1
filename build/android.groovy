// Runs in generate-sources (gmavenplus). Bound: project, session, log.
// 1. every resolved <type>aar</type> artifact: unzip it under target/aar/<group>/<artifact>/ and make
//    Maven use its classes.jar instead of the .aar (same Artifact object, so javac, kotlinc and
//    surefire all see it: they read project.getArtifacts() after this point without re-resolving)
// 2. stages app res + every AAR's res (rewritten where aapt v1 refuses aapt2-era XML), runs aapt (v1,
//    Debian) once over all of them -> one resource apk + the app's R.java + merged R.txt
// 3. writes each AAR package's own R.java from its R.txt with the merged values (as AGP does)
// 4. writes com/android/tools/test_config.properties for Robolectric
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aar')
def genR = new File(target, 'generated-sources/r')
def androidOut = new File(target, 'android')
def frameworkRes = new File(project.properties['android.framework.res'] ?: '/usr/share/android-framework-res/framework-res.apk')
def aapt = project.properties['aapt'] ?: 'aapt'

// 0. sources: src/main/java less the files listed in build/excluded.txt (path<TAB>reason), staged
//    into target/staged-src, which the pom names as the source directory; stubs/java is added beside it
def stagedSrc = new File(target, 'staged-src')
def excludedFile = new File(base, 'build/excluded.txt')
def excluded = [] as Set
if (excludedFile.exists()) excludedFile.eachLine('UTF-8') { l -> if (l.trim() && !l.startsWith('#')) excluded << l.split('\t')[0].trim() }
def javaSrc = new File(base, 'src/main/java')
stagedSrc.deleteDir(); stagedSrc.mkdirs()
def stagedCount = 0
javaSrc.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = javaSrc.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
    if (excluded.contains(rel)) return
    def out = new File(stagedSrc, rel)
    out.parentFile.mkdirs()
    java.nio.file.Files.copy(f.toPath(), out.toPath())
    stagedCount++
}
log.info("sources: ${stagedCount} files of src/main/java staged, ${excluded.size()} kept out (build/excluded.txt)")
def stubsSrc = new File(base, 'stubs/java')
if (stubsSrc.isDirectory()) project.addCompileSourceRoot(stubsSrc.path)
// stubs/server: stand-in servers (on the test classpath: tests and the start command run them)
def stubsServer = new File(base, 'stubs/server')
if (stubsServer.isDirectory()) project.addTestCompileSourceRoot(stubsServer.path)
// the native formula library (src/main/c) for the machine it runs on
def nativeSh = new File(base, 'build/native.sh')
if (nativeSh.exists()) {
    def np = ['bash', nativeSh.path].execute(null, base)
    def nout = new StringBuilder(), nerr = new StringBuilder()
    np.waitForProcessOutput(nout, nerr)
    if (np.exitValue() != 0) throw new RuntimeException("build/native.sh failed:\n${nout}${nerr}")
}

def handler = new DefaultArtifactHandler('aar')
handler.extension = 'jar'
handler.language = 'java'
handler.addedToClasspath = true

def libs = []   // [package, resDir, rTxt, assetsDir]
def extraJars = []
project.artifacts.findAll { it.type == 'aar' }.sort { "${it.groupId}:${it.artifactId}" }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}/${a.artifactId}")
    def stamp = new File(dir, '.stamp')
    def key = "${a.version} ${a.file.length()}"
    if (!stamp.exists() || stamp.text != key) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(a.file).withCloseable { zf ->
            zf.entries().each { e ->
                if (e.directory) return
                def out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.withOutputStream { os -> os << zf.getInputStream(e) }
            }
        }
        stamp.text = key
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {   // e.g. KMP root publications (only an AndroidManifest.xml)
        def empty = new File(dir, 'empty.jar')
        if (!empty.exists()) new java.util.jar.JarOutputStream(new FileOutputStream(empty)).close()
        classes = empty
    }
    def jars = new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: []
    jars.each { j ->   // e.g. emoji2's libs/repackaged.jar: an extra artifact next to the AAR's own
        def x = new org.apache.maven.artifact.DefaultArtifact(a.groupId, "${a.artifactId}-libs-${j.name - '.jar'}",
                a.version, a.scope, 'jar', null, handler)
        x.file = j
        extraJars << x
    }
    a.file = classes
    a.artifactHandler = handler
    def manifest = new File(dir, 'AndroidManifest.xml')
    def pkg = manifest.exists() ? (manifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null } : null
    def res = new File(dir, 'res')
    def rtxt = new File(dir, 'R.txt')
    libs << [pkg: pkg, res: res, rtxt: rtxt, id: "${a.groupId}:${a.artifactId}:${a.version}"]
}
project.artifacts.addAll(extraJars)
log.info("android: ${libs.size()} AARs put on the classpath as classes.jar (+${extraJars.size()} libs/*.jar)")

// ---- aapt ------------------------------------------------------------------------------
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def assets = new File(base, 'src/main/assets')
genR.deleteDir(); genR.mkdirs(); androidOut.mkdirs()

def resLibs = libs.findAll { it.res.isDirectory() && it.res.list().length > 0 }

// AAR res folders were written for aapt2; aapt v1 needs them rewritten (staged copies):
//  <id name="x"/>            -> <item type="id" name="x"/>
//  <macro name="m">v</macro>  -> dropped; every @macro/m replaced by v (Material 1.12 uses macros)
//  a declare-styleable listing the same <attr> twice (constraintlayout) -> keep the first
def macros = [:]
resLibs.each { l ->
    l.res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml')) {
            (f.getText('UTF-8') =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
        }
    }
}
// public attrs of the API-29 framework-res.apk; newer ones (android:lStar, ...) must not reach aapt
def fwAttrsFile = new File(androidOut, 'framework-attrs.txt')
if (!fwAttrsFile.exists()) {
    def dump = [aapt, 'dump', 'resources', frameworkRes.path].execute()
    def txt = new StringBuilder(); dump.waitForProcessOutput(txt, new StringBuilder())
    fwAttrsFile.text = (txt =~ /spec resource 0x[0-9a-f]+ android:attr\/(\w+):/).collect { it[1] }.join('\n')
}
def fwAttrs = fwAttrsFile.readLines() as Set
def placeholders = [] as Set   // android:X unknown to aapt -> app attr "android_X" (same R field names)
def fixNewAttrs = { String s, boolean values ->
    if (values) {
        // in a declare-styleable: <attr name="android:lStar"/> -> <attr name="android_lStar"/>, so that
        // R.styleable.ColorStateListItem_android_lStar still exists (library code reads it; never set)
        s = s.replaceAll(/<attr name="android:(\w+)"/) { all, n -> fwAttrs.contains(n) ? all : { placeholders << n; "<attr name=\"android_${n}\"" }() }
        // a style item for an attr the API-29 framework lacks: drop it
        s = s.replaceAll(/(?s)\s*<item name="android:(\w+)"[^>]*>.*?<\/item>/) { all, n -> fwAttrs.contains(n) ? all : '' }
    } else {
        s = s.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, n -> (fwAttrs.contains(n) || n == 'id') ? all : '' }
    }
    s
}
def fixValues = { String s ->
    s = s.replaceAll(/(?s)\s*<macro name="[^"]+">.*?<\/macro>/, '')
    s = s.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    // <dimen>30%</dimen> (a fraction) is refused by aapt v1 unless declared as such
    s = s.replaceAll(/<dimen name="([^"]+)">\s*([0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
    // <attr format="float" name="android:alpha"/> re-declares a framework attr for aapt v1
    s = s.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
    s = s.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
    s = s.replaceAll(/(?s)(<declare-styleable [^>]*>)(.*?)(<\/declare-styleable>)/) { all, open, body, close ->
        def seen = [] as Set
        body = body.replaceAll(/(?s)\s*<attr\b[^>]*\bname="([^"]+)"(?:[^>]*\/>|[^>]*>.*?<\/attr>)/) { a, n ->
            seen.add(n) ? a : ''
        }
        open + body + close
    }
    s
}
def fixAny = { String s -> macros ? s.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all } : s }
// aapt v1 wants an id declared (@+id) before "@id/x" is used in the same file; aapt2 does not
def fixIds = { String s -> s.replace('"@id/', '"@+id/') }
// the framework-res.apk given to aapt is API 29: res folders for API 30+ use attrs/colors it lacks
def tooNew = { File dir -> def m = dir.name =~ /-v(\d+)(-|$)/; m.find() && (m.group(1) as int) >= 30 }
def dropped = [] as Set
def navNames = [] as Set
// copies one res folder to dst with all the rewrites; for the app also navigation*/ -> xml*/ (aapt v1
// does not know the resource type "navigation"; NavInflater only calls getXml(id), so it works)
def stage = { File src, File dst, boolean isApp ->
    def added = [] as Set
    src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (tooNew(f.parentFile)) { dropped << "${src.parentFile.name}/${f.parentFile.name}"; return }
        def rel = src.toPath().relativize(f.toPath()).toString()
        def m = rel =~ /^navigation(-[^\/]*)?[\/](.*)$/
        if (isApp && m.find()) {
            navNames << m.group(2).replaceAll(/\.xml$/, '')
            rel = "xml${m.group(1) ?: ''}/${m.group(2)}"
        }
        def out = new File(dst, rel)
        if (out.exists()) throw new RuntimeException("res: ${rel} exists both as navigation and xml")
        out.parentFile.mkdirs()
        if (f.name.endsWith('.xml')) {
            def before = placeholders.clone()
            def s = fixAny(f.getText('UTF-8')).replace('@navigation/', '@xml/')
            s = f.parentFile.name.startsWith('values') ? fixValues(fixNewAttrs(s, true)) : fixNewAttrs(fixIds(s), false)
            added.addAll(placeholders - before)
            out.setText(s, 'UTF-8')
        } else out.bytes = f.bytes
    }
    added
}
resLibs.each { l ->   // staged once per library version (target/android/lib-res/G/A/V)
    def staged = new File(androidOut, "lib-res/${l.id.replace(':', '/')}")
    def done = new File(staged, '.done')
    if (done.exists()) {
        placeholders.addAll(done.readLines().findAll { it })
    } else {
        staged.deleteDir()
        done.parentFile.mkdirs()
        def added = stage(l.res, staged, false)
        done.text = added.join('\n') + '\n'
    }
    l.res = staged
}
if (appRes.isDirectory()) {   // the app's res: staged on every build
    def staged = new File(androidOut, 'app-res')
    staged.deleteDir()
    stage(appRes, staged, true)
    appRes = staged
}
if (dropped) log.info("android: res folders for API 30+ left out (framework-res.apk is API 29): ${dropped.sort()}")
if (placeholders) {
    if (!appRes.path.startsWith(androidOut.path)) { appRes = new File(androidOut, 'app-res'); appRes.mkdirs() }
    def ph = new File(appRes, 'values/zz_aapt1_placeholders.xml'); ph.parentFile.mkdirs()
    ph.text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + placeholders.sort().collect {
        "  <attr name=\"android_${it}\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
    }.join('\n') + '\n</resources>\n'
    log.info("android: framework attrs newer than API 29 replaced by app placeholders: ${placeholders.sort()}")
}
def apk = new File(androidOut, 'resources.ap_')
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', frameworkRes.path,
           '-J', genR.path, '-F', apk.path,
           '--output-text-symbols', androidOut.path]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
resLibs.each { cmd += ['-S', it.res.path] }
if (assets.isDirectory()) cmd += ['-A', assets.path]
new File(androidOut, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
def proc = cmd.execute()
def sout = new StringBuilder(), serr = new StringBuilder()
proc.waitForProcessOutput(sout, serr)
new File(androidOut, 'aapt.log').text = sout.toString() + serr.toString()
if (proc.exitValue() != 0) {
    throw new RuntimeException("aapt failed (${proc.exitValue()}), see ${androidOut}/aapt.log:\n" +
            serr.toString().readLines().take(40).join('\n'))
}
if (navNames) {
    genR.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.name != 'R.java') return
        def src = f.text
        def xmlCls = (src =~ /(?s)public static final class xml \{(.*?)\n    \}/)
        if (!xmlCls.find()) return
        def fields = xmlCls.group(1).readLines().findAll { l -> navNames.any { n -> l.contains(" ${n}=") } }
        def nav = "    public static final class navigation {\n" + fields.join('\n') + "\n    }\n"
        f.text = src.replaceFirst(/\}\s*$/, java.util.regex.Matcher.quoteReplacement(nav + '}\n'))
    }
}
// R classes of the libraries: AGP's way, not aapt's --extra-packages (that copies the whole app R,
// 2 MB of source, into every package): each AAR's R.txt lists its own symbols; give each the value
// it got in the merged table (target/android/R.txt). Styleable arrays/indices come merged too.
def merged = [:]
new File(androidOut, 'R.txt').eachLine { l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m.find()) merged["${m.group(2)} ${m.group(3)}"] = [m.group(1), m.group(4)]
}
def missingSyms = 0
def appPkg = (manifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find(); it.group(1) }
libs.findAll { it.pkg && it.pkg != appPkg && it.rtxt.exists() && it.rtxt.length() > 0 }.groupBy { it.pkg }.each { pkg, ls ->
    def byType = new TreeMap()
    ls.each { l ->
        l.rtxt.eachLine { line ->
            def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
            if (!m.find()) return
            def (kind, type, name) = [m.group(1), m.group(2), m.group(3)]
            def mv = merged["${type} ${name}"]
            def value = mv ? mv[1] : (kind == 'int' ? '0' : '{ }')
            if (!mv) missingSyms++
            byType.computeIfAbsent(type) { new TreeMap() }[name] = [kind, value]
        }
    }
    def sb = new StringBuilder("/* generated by build/android.groovy from R.txt */\npackage ${pkg};\n\npublic final class R {\n")
    byType.each { type, fields ->
        sb << "  public static final class ${type} {\n"
        fields.each { name, kv -> sb << "    public static ${kv[0]} ${name} = ${kv[1].replaceAll(/0x0(?=[,\s}])/, '0')};\n" }
        sb << "  }\n"
    }
    sb << "}\n"
    def out = new File(genR, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs(); out.text = sb.toString()
}
if (missingSyms) log.info("android: ${missingSyms} library R symbols not in the merged table (only in dropped -v30+ folders?), set to 0")
project.addCompileSourceRoot(genR.path)
log.info("android: aapt made ${apk.name} from app res + ${resLibs.size()} AAR res dirs")

// ---- Robolectric: where the manifest and the resource apk are ----------------------------
def cfgDir = new File(target, 'generated-test-resources/robolectric/com/android/tools')
cfgDir.mkdirs()
def props = new Properties()
props['android_merged_manifest'] = manifest.absolutePath
props['android_resource_apk'] = apk.absolutePath
props['android_merged_assets'] = (assets.isDirectory() ? assets : new File(androidOut, 'no-assets')).absolutePath
props['android_custom_package'] = appPkg
new File(cfgDir, 'test_config.properties').withOutputStream { props.store(it, 'generated by build/android.groovy') }
def r = new org.apache.maven.model.Resource(); r.directory = new File(target, 'generated-test-resources/robolectric').path
project.addTestResource(r)
