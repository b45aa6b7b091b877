/*
 * Runs the sign-up screen. onCreate binds the form inputs, the toolbar title, the back icon and
 * the progress bar from the layout. It then attaches listener objects from app.handlers to the
 * back icon, the register button, the corporate RIF input and the birth date input. register reads
 * every input once and walks a fixed chain of checks: required fields, personal RIF prefix,
 * optional corporate RIF prefix, the day, month and year parts of the birth date, and a year-based
 * age limit. The first failing check shows an alert dialog and ends the call, and only input that
 * passes every check reaches the terms dialog, whose accept button hands the values and the
 * activity to CreateAccountDialogListener.
 */
package com.tordetra.tucomodin

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.handlers.BirthDateWatcher
import androidx.core.view.WindowCompat
import com.google.android.material.textfield.TextInputEditText
import app.handlers.CreateAccountClickListener
import app.handlers.CreateAccountDialogListener
import app.handlers.CreateAccountKeyListener
import app.handlers.DialogClickListener
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * The views live in lateinit fields shared by onCreate and register. register is public and reads
 * those fields, so it must not run before onCreate has assigned them. Each handler built in
 * onCreate receives the activity itself, which gives it access to these public members.
 */
class CreateAccountActivity:AppCompatActivity() {

    companion object {
        /**
         * Passed as the flags argument of hideSoftInputFromWindow in hideKeyboard. A value of 0
         * requests no extra flags, so the keyboard is hidden with the default behaviour. Being a
         * const in the companion object, it is a compile-time value shared by every instance.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Given name input, read by register. Reading this or any other lateinit field before onCreate
     * assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var txtName:TextInputEditText
    /**
     * Last name input. It is required by register like the given name.
     */
    lateinit var txtLastName:TextInputEditText
    /**
     * Phone input. It is required by register, which only checks that it is not empty; no format
     * rule is applied in this class.
     */
    lateinit var txtPhone:TextInputEditText
    /**
     * Birth date input. register splits its text on slashes into day, month and year, and onCreate
     * attaches a BirthDateWatcher to it, which is notified on each change to its text.
     */
    lateinit var txtBirthdate:TextInputEditText
    /**
     * Email input. It is required, but register only tests it for emptiness before passing it on.
     */
    lateinit var txtEmail:TextInputEditText
    /**
     * Password input. It is required, checked only for emptiness, and handed to
     * CreateAccountDialogListener as read.
     */
    lateinit var txtPassword:TextInputEditText
    /**
     * Cedula input. It is required by register: an empty value stops at the missing-fields dialog.
     */
    lateinit var txtCedula:TextInputEditText
    /**
     * Personal RIF input. It is required, and register also demands that it start with an
     * uppercase V or E.
     */
    lateinit var txtRIF:TextInputEditText
    /**
     * Corporate RIF input. It is the only text input register lets stay empty, and the only one
     * given a key listener in onCreate. When it is filled, it must start with J, G or P.
     */
    lateinit var txtRIFJu:TextInputEditText

    /**
     * Progress bar in the toolbar, hidden at the end of onCreate. It is kept as a field rather
     * than a local so that it stays reachable through the activity after onCreate returns.
     */
    lateinit var pBCreateAccont:ProgressBar

    /**
     * Member extension: it can only be called where this activity is an implicit receiver, such as
     * inside this class or within a with or apply scope on it. It resolves the input method
     * service through the view's own context and asks it to hide the soft keyboard for the window
     * that the view belongs to.
     */
    fun View.hideKeyboard() {
        // A null from getSystemService would fail this non-null cast with an exception, so the
        // result is always a usable InputMethodManager.
        val inputMethodManager = context
            .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The view's windowToken names the window whose keyboard is hidden, so the view should be
        // attached to a window when this runs. The boolean the call returns is dropped.
        inputMethodManager.hideSoftInputFromWindow(windowToken, DEFAULT_VALUE)
    }

    /**
     * Order matters here. setContentView must come before every findViewById, since lookups only
     * find views in the inflated layout. Every listener is attached after the fields it may read
     * have been assigned, and the progress bar is hidden last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run; Android throws SuperNotCalledException when an activity's
        // onCreate skips it.
        super.onCreate(savedInstanceState)
        // Lets the layout draw behind the status and navigation bars instead of being inset by the
        // window. Any spacing for the bars therefore has to come from the layout or from inset
        // handling.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Inflates activity_createaccount. Every id looked up below must exist in it, otherwise
        // findViewById yields null and assigning that to a non-null field fails at runtime.
        setContentView(R.layout.activity_createaccount)

        // Kept as a local, not a field, because it is only needed to attach its click listener
        // here.
        val registerNewUser:Button = findViewById(R.id.register_new_User)

        // Each input is bound once. register later reads their text, so these assignments are what
        // make register usable.
        txtName = findViewById(R.id.userNameInput)
        txtLastName = findViewById(R.id.userLastNameInput)
        // The birth date is bound before the phone, unlike the field order above; the order of
        // these lookups has no effect on behaviour.
        txtBirthdate = findViewById(R.id.birthdate)
        txtPhone = findViewById(R.id.inputPhone)
        txtEmail = findViewById(R.id.userEmailInput)
        txtPassword = findViewById(R.id.inputPassword)
        // The last three layout ids do not share the field names: data_id_card feeds txtCedula,
        // data_rif feeds txtRIF and data_rif_corporativo feeds txtRIFJu. Renaming either side
        // needs care.
        txtCedula = findViewById(R.id.data_id_card)
        txtRIF = findViewById(R.id.data_rif)
        txtRIFJu = findViewById(R.id.data_rif_corporativo)

        // The progress bar is looked up under a toolbar id, the same area that supplies
        // toolbar_title and backToLogin.
        pBCreateAccont = findViewById(R.id.toolbar_progressbar)

        // The title and back icon are locals, since nothing outside onCreate reads them.
        val toolbarTV:TextView = findViewById(R.id.toolbar_title)
        val backToLogin:ImageView = findViewById(R.id.backToLogin)

        // The title is a fixed Spanish literal set in code. All user-facing text in this class is
        // literal Spanish rather than resource strings.
        toolbarTV.text = "Crear Cuenta"
        // The same CreateAccountClickListener class serves the back icon and the register button.
        // Each instance gets the activity and a different integer, 0 here and 1 below, which is
        // the only thing that tells the two apart in these constructor calls.
        backToLogin.setOnClickListener(CreateAccountClickListener(this, 0))

        // Key events on the corporate RIF input go to a CreateAccountKeyListener that holds the
        // activity.
        txtRIFJu.setOnKeyListener(CreateAccountKeyListener(this))
        // Built with the integer 1. register is public, so a listener holding the activity is able
        // to call it.
        registerNewUser.setOnClickListener(CreateAccountClickListener(this, 1))
        // The watcher is built with the activity and the integer 1, and is notified on every text
        // change of the birth date input.
        txtBirthdate.addTextChangedListener(BirthDateWatcher(this, 1))

        // GONE rather than INVISIBLE, so the bar takes no space in the toolbar until something
        // makes it visible again.
        pBCreateAccont.visibility = View.GONE

    }//END ON CREATE

    /**
     * Returns nothing; its outcome is always exactly one dialog, either an error dialog or the
     * terms dialog. The checks are nested if/else, so their order is the order in which problems
     * are reported. A missing field is reported before a bad RIF, and a bad RIF before a bad birth
     * date. For example, an empty name together with a bad RIF shows only the missing-fields
     * dialog.
     */
    fun register(){

        // All text is read once into local strings at the start. Every check and the terms dialog
        // listener therefore see the same snapshot, even if the user edits a field while a dialog
        // is open. Nothing is trimmed, so a field holding only spaces counts as filled.
        val user_name = txtName.text.toString()
        val user_lastName = txtLastName.text.toString()
        val user_birthdate = txtBirthdate.text.toString()
        val user_phone = txtPhone.text.toString()
        val user_email = txtEmail.text.toString()
        val user_password = txtPassword.text.toString()
        val user_cedula = txtCedula.text.toString()
        // Read here but left out of the required-fields test below, so an empty corporate RIF
        // passes it.
        val user_rif_corporate = txtRIFJu.text.toString()

        // Personal RIF, read apart from the others but tested as required like them.
        val user_rif = txtRIF.text.toString()

        // The required set is name, last name, birth date, personal RIF, cedula, phone, email and
        // password; the corporate RIF is not in it. For example, every field filled except the
        // phone shows the missing-fields dialog, and none of the later checks run.
        if (user_name.isEmpty() || user_lastName.isEmpty() || user_birthdate.isEmpty() || user_rif.isEmpty() || user_cedula.isEmpty() || user_phone.isEmpty() || user_email.isEmpty() || user_password.isEmpty()){
            // Every error dialog in register has the same shape: a title naming the problem, a
            // short message, and both buttons wired to a DialogClickListener built with 0. Only
            // the terms dialog differs.
            AlertDialog.Builder(this)
                .setTitle("Campos Faltantes")
                .setMessage("Por favor indique todos los campos.")
                .setPositiveButton("De acuerdo", DialogClickListener(0))
                .setNegativeButton("", DialogClickListener(0))
                .show()
        }else{

            // startsWith compares case-sensitively and only at the first character. V12345678 and
            // E123 pass. v12345678 and J123 both open the personal-RIF dialog.
            if (!user_rif.startsWith("V") && !user_rif.startsWith("E")){
                AlertDialog.Builder(this)
                    .setTitle("RIF Personal Incorrecto")
                    .setMessage("Por favor verifique que su RIF Personal comience por V o E")
                    .setPositiveButton("De acuerdo", DialogClickListener(0))
                    .setNegativeButton("", DialogClickListener(0))
                    .show()
            }else{
                // This check applies only when the value is non-empty; a filled value must start
                // with uppercase J, G or P. An empty value or G200 passes. X1 or j200 opens the
                // corporate-RIF dialog.
                if (user_rif_corporate.isNotEmpty() && !user_rif_corporate.startsWith("J") && !user_rif_corporate.startsWith("G") && !user_rif_corporate.startsWith("P")){
                    AlertDialog.Builder(this)
                        .setTitle("RIF Corporativo Incorrecto")
                        .setMessage("Por favor verifique que el RIF Corporativo comience por J, G o P.")
                        .setPositiveButton("De acuerdo", DialogClickListener(0))
                        .setNegativeButton("", DialogClickListener(0))
                        .show()
                }else{

                    // The birthdate is taken as day/month/year in that order: index 0 is the day,
                    // index 1 the month and index 2 the year; a missing part fails its check.
                    val dates = user_birthdate.split("/")

                    // Current year from the device clock, using the default time zone and locale.
                    // It is used only for the age check below.
                    val actual = Calendar.getInstance().get(Calendar.YEAR)

                    // dates[0] always exists, because split returns at least one element and the
                    // birth date is known to be non-empty here. toIntOrNull gives null for text
                    // that is not an integer, and null is not in 1..31. So ab or 0 opens the day
                    // dialog, while 15 passes.
                    if (dates[0].toIntOrNull() !in 1..31){
                        AlertDialog.Builder(this)
                            .setTitle("Día de fecha de nacimiento incorrecto")
                            .setMessage("Por favor verifique su fecha de nacimiento")
                            .setPositiveButton("De acuerdo", DialogClickListener(0))
                            .setNegativeButton("", DialogClickListener(0))
                            .show()
                    }else if (dates.getOrNull(1)?.toIntOrNull() !in 1..12){
                        // getOrNull guards a missing part. For the input 15 with no slash, dates
                        // has one element and getOrNull(1) is null. null is not in 1..12, so the
                        // month dialog opens. A leading zero is accepted, since 08 parses to 8.
                        AlertDialog.Builder(this)
                            .setTitle("Mes de fecha de nacimiento incorrecto")
                            .setMessage("Por favor verifique su fecha de nacimiento")
                            .setPositiveButton("De acuerdo", DialogClickListener(0))
                            .setNegativeButton("", DialogClickListener(0))
                            .show()
                    }else if (dates.getOrNull(2)?.count() != 4){
                        // Compares the length of the third part with 4. For 15/08/01 the count is
                        // 2 and the year dialog opens. A missing third part makes getOrNull return
                        // null, which also differs from 4. Parts after a third slash are never
                        // looked at.
                        AlertDialog.Builder(this)
                            .setTitle("Año de fecha de nacimiento incorrecto")
                            .setMessage("Por favor verifique su fecha de nacimiento")
                            .setPositiveButton("De acuerdo", DialogClickListener(0))
                            .setNegativeButton("", DialogClickListener(0))
                            .show()
                    }else{

                        // Age is approximated as the gap in whole years from the birth year to the
                        // current year. For example, a birth year 20 below the current one gives
                        // 20, and a future year a negative gap.
                        val difference: Int = actual - dates[2].toInt()

                        // A gap under 18 blocks sign-up with the age dialog. Because only years
                        // are compared, a gap of exactly 18 passes whatever the day and month are.
                        // A future year gives a negative gap, which is also below 18 and blocked.
                        if (difference < 18){
                            AlertDialog.Builder(this)
                                .setTitle("No es posible registarse")
                                .setMessage("Para registrarse en Tu Comodín debe ser mayor de edad")
                                .setPositiveButton("De acuerdo", DialogClickListener(0))
                                .setNegativeButton("", DialogClickListener(0))
                                .show()
                        }else{
                            // Terms text used as the message of the final dialog. It is built only
                            // after every check has passed, so it has no part in validation. It is
                            // plain text with newlines between sections and no markup, so the
                            // dialog shows it as written.
                            val tyc =  "TERMINOS Y CONDICIONES - AVISO DE PRIVACIDAD\n" +
                                    "1. ACEPTACIÓN " +
                                    "En el presente documento (en adelante, el “Contrato”) se establecen los términos y condiciones de TU COMODIN, que serán de aplicación al acceso y uso por parte del Usuario de esta plataforma web (“TU COMODIN”). Les rogamos lean atentamente el presente Contrato. Al acceder, consultar o utilizar TU COMODIN, los Usuarios (“Vd.”, “usted”, “Usuario”, o “usuario”) aceptan cumplir los términos y condiciones establecidos en este Contrato. En caso de que usted no acepte quedar vinculado por los presentes términos y condiciones, no podrá acceder a, ni utilizar, TU COMODIN. " +
                                    "TU COMODIN, en conjunto, “ÁREA DE SISTEMAS”) se reservan el derecho de actualizar el presente Contrato siempre que lo consideren oportuno. En consecuencia, recomendamos al Usuario revisar periódicamente las modificaciones efectuadas al Contrato. " +
                                    "TU COMODIN está dirigido exclusivamente a personas residentes en Venezuela. Los Usuarios residentes o domiciliados en otro país que deseen acceder y utilizar TU COMODIN, lo harán bajo su propio riesgo y responsabilidad, por lo que deberán asegurarse de que dichos accesos y/o usos cumplen con la legislación aplicable en Venezuela.\n" +
                                    "\n" +
                                    "2. REQUISITOS RELATIVOS AL USUARIO " +
                                    "TU COMODIN y los servicios relacionados con el mismo se ofrecen a los Usuarios que tengan capacidad legal para otorgar contratos legalmente vinculantes según la legislación aplicable. Los menores no están autorizados para utilizar TU COMODIN. Si usted es menor de edad, por favor, no utilice esta web.\n" +
                                    "\n" +
                                    "3. LICENCIA " +
                                    "En este acto, ÁREA DE SISTEMAS otorga al Usuario una licencia limitada, no exclusiva, intransferible, no susceptible de cesión y revocable; para consultar y descargar, de forma temporal, una copia del contenido ofrecido en TU COMODIN, únicamente para uso personal del Usuario o dentro de su empresa, y nunca con fines comerciales. Todo el material mostrado u ofrecido en TU COMODIN, entre otros ejemplos, el material gráfico, los documentos, textos, imágenes, sonido, video, audio, las ilustraciones, el software y el código HTML (en conjunto, el “Contenido”), es de exclusiva propiedad de ÁREA DE SISTEMAS o de las empresas que facilitan dicho material. El Contenido está protegido por las leyes de copyright chilenas, estadounidenses e internacionales, así como por las demás leyes, reglamentos y normas aplicables a los derechos de propiedad intelectual. Salvo disposición expresa en contrario en el presente contrato, y/o salvo que por imperativo legal ello esté expresamente permitido por leyes derogatorias de las actualmente vigentes, el Usuario no podrá (i) utilizar, copiar, modificar, mostrar, eliminar, distribuir, descargar, almacenar, reproducir, transmitir, publicar, vender, revender, adaptar, invertir el proceso de creación o crear productos derivados a partir de, el Contenido. Tampoco podrá (ii) utilizar el Contenido en otras páginas Web o en cualquier medio de comunicación como, por ejemplo, en un entorno de red, sin la previa autorización por escrito en este sentido de ÁREA DE SISTEMAS. Todas las marcas comerciales, las marcas de servicio y los logos (en adelante, las “Marcas”) mostrados en TU COMODIN son propiedad exclusiva de ÁREA DE SISTEMAS y de sus respectivos propietarios. El Usuario no podrá utilizar las Marcas en modo alguno sin la previa autorización por escrito para ello de ÁREA DE SISTEMAS y los respectivos propietarios.\n" +
                                    "\n" +
                                    "4. INFORMACIÓN FACILITADA POR EL USUARIO " +
                                    "TU COMODIN ofrece al Usuario un foro de obtención de empleo e información profesional. Al facilitar o introducir la información en TU COMODIN (“Información del Usuario”), el Usuario otorga a ÁREA DE SISTEMAS licencia y derecho permanente, no exclusivo, irrevocable, libre de royalties, durante el tiempo máximo permitido por la legislación aplicable, pero no le impone obligación de, utilizar, copiar, modificar, mostrar, distribuir, descargar, almacenar, reproducir, transmitir, publicar, vender, revender, adaptar ni crear productos derivados en todo o en parte a partir de, la Información del Usuario, en ningún modo o manera. El Usuario reconoce y acepta que ÁREA DE SISTEMAS es solamente un foro pasivo a través del cual los usuarios pueden conseguir empleo o informarse a nivel profesional. ÁREA DE SISTEMAS no comprueba ni controla la Información del Usuario. En consecuencia, ÁREA DE SISTEMAS no asume garantía alguna en cuanto a la fiabilidad, precisión, integridad, validez o veracidad de la Información remitida por los usuarios. ÁREA DE SISTEMAS se reserva el derecho de, a su libre JUICIO, eliminar, retirar, negarse a reflejar o bloquear toda Información del Usuario que ÁREA DE SISTEMAS considere como inaceptable. En caso de que ÁREA DE SISTEMAS reciba alguna notificación sobre la inaceptabilidad de determinada información facilitada por los usuarios, ÁREA DE SISTEMAS podrá, con total discrecionalidad, investigar dicha información. El Usuario asume y acepta que ÁREA DE SISTEMAS podrá conservar copia de la Información del Usuario, y revelar dicha información a terceros si lo considera necesario para: (i) proteger la integridad de TU COMODIN; (ii) proteger los derechos de ÁREA DE SISTEMAS; (iii) cumplir una orden judicial; (iv) cumplir cualquier trámite legal; (v) hacer valer los derechos y acciones que asisten a ÁREA DE SISTEMAS a tenor de este Contrato; y (vi) satisfacer cualquier petición relativa a la infracción de derechos de terceros.\n" +
                                    "\n" +
                                    "5. PROHIBICIÓN GENERAL " +
                                    "Al acceder a y utilizar TU COMODIN, el Usuario se compromete a NO: " +
                                    "(a) incumplir todas las leyes, reglamentos y normas aplicables a nivel local, estatal, provincial, nacional (Venezuela), así como cualquier otra legislación aplicable como las leyes contra la discriminación laboral o las leyes por la igualdad de oportunidades en el empleo, cuando proceda; (b) infringir los derechos de propiedad intelectual y de privacidad, entre otros, los derechos de patente (copyright), los derechos sobre la base de datos, las marcas registradas o el know how de terceros; (c) descargar, enviar, transmitir o almacenar material que: • sea ilegal, ofensivo, difamatorio, fraudulento, engañoso, que induzca a error, dañino, amenazador, hostil, obsceno o censurable; • infrinja las obligaciones contractuales o de confidencialidad del Usuario; • perjudique o interfiera en las aplicaciones normales de TU COMODIN, como el envío o la transmisión de virus, gusanos o troyanos, el envío continuado de material repetido o el envío de archivos desacostumbradamente grandes; o • que no esté permitido por ÁREA DE SISTEMAS, como, por ejemplo, material publicitario no autorizado, material promocional no solicitado, “correo basura”, “spams”, “cartas en cadena”, mensajes de venta directa piramidal, franquicias, material de distribución, de asociación a un club, contratos de venta o cualquier otro material inaceptable; (d) vulnerar los derechos personales y de privacidad de terceros abusando del Contenido, como, por ejemplo, acosando o molestando continuadamente a dichas personas enviándoles correos electrónicos no solicitados, o recabando información de carácter personal; (e) contravenir, o intentar contravenir, las medidas de seguridad de TU COMODIN; (f) utilizar cualquier aparato, procedimiento o mecanismo como, por ejemplo, spiders y robots de rastreo, para localizar, rescatar, buscar, o acceder a TU COMODIN o al Contenido, sin el previo consentimiento por escrito de parte de ÁREA DE SISTEMAS; (g) acceder o intentar acceder a la cuenta o al login de las terceras personas o empresas indicadas en TU COMODIN; (h) copiar, modificar, reproducir, eliminar, distribuir, descargar, almacenar, transmitir, vender, revender, publicar, invertir el proceso de creación o crear productos derivados a partir del Contenido, excepto en lo que concierne al material remitido por el propio Usuario y que es de su propiedad, o si así lo autorizan las leyes de propiedad intelectual aplicables; (i) enviar o facilitar información incorrecta, falsa o incompleta, en relación con el currículum vitae, los datos biográficos, la fecha en que empezó a trabajar o el perfil de la empresa del Usuario; (j) hacerse pasar por otra persona o empresa; (k) utilizar TU COMODIN de forma no autorizada o para alguna actividad delictiva; (l) falsificar la información de cabecera en el correo electrónico; o (m) falsear los datos sobre sí mismo, sobre su asociación con terceros o sobre su empresa.\n" +
                                    "\n" +
                                    "6. UTILIZACIÓN DEL SITIO Y OBLIGACIONES CONCRETAS " +
                                    "Además de las obligaciones generales señaladas en el Artículo 5, el Usuario deberá: (a) utilizar TU COMODIN únicamente para los fines legalmente permitidos de buscar empleo y recabar información profesional; (b) facilitar y mantener los datos personales que conforman la Información del Usuario de forma completa, correcta, actualizada y veraz; (c) enviar solamente material sobre el que el Usuario tenga los correspondientes derechos o licencia para hacerlo; (d) utilizar su propio criterio, precaución y sentido común al gestionar las oportunidades de empleo y la información conseguida a través de TU COMODIN; y (e) asumir el riesgo de confiar en el contenido, o utilizar la información, facilitados por terceros.\n" +
                                    "\n" +
                                    "7. CUENTA Y CONTRASEÑA " +
                                    "Cuando el Usuario utiliza TU COMODIN, puede optar por abrir una cuenta en el Sitio. En ese caso, el Usuario recibirá el número de cuenta virtual y la contraseña inicial que le correspondan. Es responsabilidad exclusiva del Usuario: (a) mantener la confidencialidad de dichos números de cuenta virtual y contraseña; (b) actualizar y comprobar frecuentemente su contraseña; y (c) notificar inmediatamente a ÁREA DE SISTEMAS, si tiene conocimiento del uso no autorizado de su cuenta o de cualquier vulneración de las medidas de seguridad.\n" +
                                    "\n" +
                                    "8. EMPLEO " +
                                    "El Usuario asume y acepta que ÁREA DE SISTEMAS: (a) no garantiza que el Usuario reciba efectivamente una oferta de empleo a través de TU COMODIN; (b) no se responsabiliza de las ofertas de empleo, la comprobación de dichas ofertas, las decisiones sobre contratación que adopten y los trabajos que oferten terceras personas o empresas; (c) no garantiza la exactitud, integridad, validez o vigencia de la información incluida en la Web por terceras personas o empresas; (d) aunque ÁREA DE SISTEMAS revisa el material de terceros y solamente permite la inclusión del material que, a su leal saber y entender, no infringe la legislación aplicable, no asumirá responsabilidad alguna por el material enviado por terceros, como, por ejemplo, la información relativa a la creación de puestos de trabajo en una empresa o la incluida en las listas de empleo; y (e) no es ni una empresa que contrata al Usuario ni existe contrato de agencia alguno. El Usuario deberá usar su buen juicio, precaución y sentido común a la hora de evaluar las empresas que puedan contratarle y la información facilitada por terceros.\n" +
                                    "\n" +
                                    "9. VÍNCULOS A PÁGINAS WEB DE TERCEROS " +
                                    "TU COMODIN puede tener vínculos, como hipervínculos o enlaces, que indican el acceso a páginas Web de terceros (los “Sitios Relacionados”). Aunque ÁREA DE SISTEMAS revisa el material de terceros y solamente permite la inclusión de los Sitios Relacionados que, a su leal saber y entender, no infringen la legislación aplicable, ÁREA DE SISTEMAS no puede controlar ni realizar un seguimiento de los Sitios Relacionados y, en consecuencia, no asumirá responsabilidad alguna en cuanto a la exactitud, seguridad o fiabilidad del material, información o contenido incluido en dichos Sitios Relacionados. La inclusión de los Sitios Relacionados en TU COMODIN no implica que haya relación o asociación alguna entre ÁREA DE SISTEMAS y el propietario de los Sitios Relacionados, ni la aprobación o promoción por parte de ÁREA DE SISTEMAS de dichos Sitios Relacionados. ÁREA DE SISTEMAS incluye los Sitios Relacionados solamente para comodidad del Usuario. Este es el único responsable del acceso a los Sitios Relacionados. El Usuario deberá utilizar su propio buen criterio, precaución y sentido común a la hora desusar los Sitios Relacionados y, para ello, le recomendamos revisar el condicionado de uso y los términos que sobre privacidad rigen en dichos Sitios Relacionados. ÁREA DE SISTEMAS se reserva el derecho de eliminar de TU COMODIN todos los Sitios Relacionados de los que tenga conocimiento real que están infringiendo derechos de terceros y/o cuyo contenido vulnere la legislación aplicable, o si así se lo exige una orden judicial o una ordenanza administrativa. Los vínculos a nuestra página Web no están permitidos sin la expresa autorización, previa y por escrito, de ÁREA DE SISTEMAS. El Usuario no podrá, ni solo ni en colaboración con otras personas, ampliar, modificar, sustituir, enmendar o limitar, en todo o en parte, la información ofrecida en nuestra página Web ni las aplicaciones funcionales de la misma. Además, el Usuario no podrá, ni solo ni en colaboración con otras personas, crear o instalar vínculos desde su propia página Web o desde webs de terceros, a la presente página Web (ya sea mediante vínculos de hipertexto, deep-linking, enmarcado, mediante códigos o de otra forma), ni en todo ni en parte, sin el previo consentimiento por escrito en este sentido de parte de ÁREA DE SISTEMAS.\n" +
                                    "\n" +
                                    "10. PRIVACIDAD " +
                                    "ÁREA DE SISTEMAS procesará toda la información personal que el Usuario introduzca o facilite a través de TU COMODIN de conformidad con la Política de > Privacidad de TU COMODIN y los términos y condiciones relativos a la misma en este contrato.\n" +
                                    "\n" +
                                    "11. COOKIES " +
                                    "¿Qué son las cookies? " +
                                    "En este sitio web utilizamos cookies. Las cookies son archivos de texto que contienen pequeñas cantidades de información, que se descargan en su computadora o dispositivo móvil cuando usted visita una página web. A cada nueva visita a la misma página, los datos almacenados son recuperados por el servidor de origen. Son útiles porque permiten que un sitio web reconozca el equipo del usuario. Las cookies no pueden transmitir virus y tampoco dañan su computadora. " +
                                    "¿Qué cookies utilizamos? " +
                                    "a. Cookies estrictamente necesarias: " +
                                    "Son las cookies necesarias para el correcto funcionamiento del sitio web y no se pueden borrar de nuestros servidores. Son generalmente activadas en respuesta a la solicitud de acciones tales como definición de sus preferencias de privacidad, acceso (login) o relleno de formularios. Usted puede configurar su navegador para bloquearlas o notificarle sobre ellas, pero algunos de los servicios disponibles en el sitio pueden dejar de estar operativos. Estas cookies no almacenan ninguna clase de información personal. " +
                                    "b. Cookies de Remarketing y seguimiento " +
                                    "Se recoge las siguientes informaciones: " +
                                    "el navegador y el sistema operativo que usted utiliza, el ancho de banda que se está usando, la hora del día en que se acepta la cookie, el sitio web que está de visita cuando se acepta la cookie, así como su dirección IP. Además, Google afirma que nunca vincula información recogida de las cookies con datos que la empresa obtiene a través de sus otros productos y servicios. Las direcciones IP recopiladas son anonimizadas después de 09 meses y los datos de las cookies después de 18 meses. Tras ese periodo ya no se las utilizan más. " +
                                    "c. Cookies analíticas: " +
                                    "Utilizamos tecnología proporcionada por el servicio Google Analytics. Empleamos las cookies para recopilar información acerca del comportamiento de los visitantes en nuestro sitio. Esa información sirve para compilar mediciones que contribuyen con mejorías en su funcionamiento. Estas cookies expiran automáticamente seis meses después de su última visita. " +
                                    "Estas cookies recogen información de forma anónima. No las utilizamos para registrar información personal sobre nuestros visitantes. Se colecta la siguiente información: el número de visitantes a nuestro sitio web, cómo han llegado los visitantes a nuestro sitio web y qué páginas de nuestro sitio web visitaran. Mediante el uso de este sitio web usted acepta que instalemos estas cookies analíticas en su computadora o dispositivo móvil. " +
                                    "d. Plugins de redes sociales: " +
                                    "En nuestro sitio web utilizamos botones para que usted pueda compartir nuestro contenido en redes sociales como 'Facebook', 'Twitter' 'LinkedIn' y 'YouTube'. Para esta función, dependemos de scripts externos. Le advertimos sobre la posibilidad de que estas plataformas recopilen información acerca de sus hábitos de navegación de internet, incluso si no hace clic en cualquiera de los botones en nuestra página web. Tenga en cuenta que los datos transmitidos se encuentran fuera del radio de nuestro control. Para conocer el propósito y el alcance de la compilación, las condiciones de utilización de sus datos, así como la manera de impedir su uso, por favor visite la política de privacidad del proveedor de red social correspondiente. " +
                                    "¿Cómo se pueden desactivar las cookies? " +
                                    "Se encuentran más informaciones sobre activar/desactivar y eliminar las cookies en la política de privacidad del navegador instalado en su equipo (vea las opciones en el menú de ayuda disponible del navegador o consulte el sitio web de su proveedor). Para obtener más información sobre el uso de cookies en dispositivos móviles y cómo usted los puede desactivar y eliminar, consulte las instrucciones del fabricante. " +
                                    "Si desea bloquear todas las cookies de Google Analytics de forma automática, visite el siguiente sitio web: https://Tools.Google.com/dlpage/gaoptout " +
                                    "Se encuentra más aclaraciones generales sobre las cookies en la siguiente página web: www.allaboutcookies.org\n" +
                                    "\n" +
                                    "12. INDEMNIZACIÓN " +
                                    "El Usuario se compromete a indemnizar, defender en pleito y exonerar de toda responsabilidad a ÁREA DE SISTEMAS, a la empresa matriz y a las empresas subsidiarias y afiliadas de ésta, así como a los directivos, encargados, comerciales y empleados de todas ellas, frente a las reclamaciones de terceros (en la indemnización se incluyen, entre otros, los gastos de los abogados intervinientes y los costos judiciales) interpuestas con base en, o derivadas de, el acceso por parte del Usuario a TU COMODIN y el uso que este haga del mismo, la Información facilitada por el Usuario, o el incumplimiento por parte de este de los términos y condiciones de este contrato.\n" +
                                    "\n" +
                                    "13. DESCARGO DE RESPONSABILIDAD " +
                                    "EL USUARIO RECONOCE Y ACEPTA QUE: (A) EL USUARIO ASUME TODOS LOS RIESGOS RELATIVOS A, O DERIVADOS DE, EL USO, CONSULTA O ACCESO POR SU PARTE A TU COMODIN. TU COMODIN SE FACILITA \"COMO ESTÁ\" Y \"SEGÚN DISPONIBILIDAD\", SIN GARANTÍA ALGUNA; (B) DENTRO DE LOS LÍMITES LEGALES, ÁREA DE SISTEMAS DECLINA EXPRESAMENTE Y EN ESTE ACTO, TODA GARANTÍA O RESPONSABILIDAD, EXPRESA O IMPLÍCITA, LEGAL O DE OTRO TIPO, INCLUIDAS, ENTRE OTRAS: LAS GARANTÍAS IMPLÍCITAS DE CALIDAD SATISFACTORIA, IDONEIDAD PARA EL USO CONCRETO, PROHIBICIÓN DE USO INDEBIDO Y LAS HABITUALES EN LA PRÁCTICA COMERCIAL O EN LAS NEGOCIACIONES EN ESTE SECTOR; Y" +
                                    " (C) AUNQUE ÁREA DE SISTEMAS TIENE SISTEMAS ANTI-VIRUS Y ADOPTA MEDIDAS DE SEGURIDAD PARA PROTEGER TU COMODIN Y SU CONTENIDO DE TODO TIPO DE ATAQUES INFORMÁTICOS CON EL FIN DE REDUCIR EL NIVEL DE RIESGO, EN ESTE ACTO ÁREA DE SISTEMAS DECLINA EXPRESAMENTE TODA GARANTÍA RESPECTO A: (I) QUE TU COMODIN Y SU CONTENIDO ESTARÁ SIEMPRE LIBRE DE ERRORES O VIRUS O NO SUFRIRÁ NUNCA ATAQUES DE TERCEROS; (II) EL FUNCIONAMIENTO ININTERRUMPIDO Y SIEMPRE SEGURO DE TU COMODIN; (III) LA PERMANENTE DISPONIBILIDAD DEL SITIO; (IV) QUE TU COMODIN CUBRA O NO LAS NECESIDADES DEL USUARIO; Y (V) LA FIABILIDAD, EXACTITUD, INTEGRIDAD, VALIDEZ O VERACIDAD DE LA INFORMACIÓN FACILITADA POR EL USUARIO.\n" +
                                    "\n" +
                                    "14. RESPONSABILIDAD Y LIMITACIÓN DE RESPONSABILIDAD " +
                                    "EL USUARIO ACEPTA ASUMIR TODOS LOS RIESGOS ASOCIADOS CON, O DERIVADOS DE, EL USO DE TU COMODIN O LA INFORMACIÓN FACILITADA POR EL USUARIO, INCLUYENDO, ENTRE OTROS, LOS RIESGOS DE PÉRDIDAS ECONÓMICAS, LOS DAÑOS A LA PROPIEDAD Y LOS GASTOS DE NEGOCIACIÓN CON OTROS USUARIOS DE TU COMODIN (YA SEAN DESCONOCIDOS, MENORES, EXTRANJEROS O PERSONAS QUE ACTÚAN BAJO FALSA IDENTIDAD). EL USUARIO SE COMPROMETE TAMBIÉN A EXONERAR DE TODA RESPONSABILIDAD A ÁREA DE SISTEMAS, A LA EMPRESA MATRIZ Y A LAS EMPRESAS SUBSIDIARIAS Y AFILIADAS DE ESTA, ASÍ COMO A LOS DIRECTIVOS, ENCARGADOS, COMERCIALES Y EMPLEADOS DE TODAS ELLAS, FRENTE A LAS RECLAMACIONES, DEMANDAS O RECLAMACIONES DE INDEMNIZACIÓN POR DAÑOS Y PERJUICIOS (DIRECTOS, INDIRECTOS Y SOBREVENIDOS) DE CUALQUIER TIPO, CONOCIDAS O NO, QUE PUEDAN INTERPONERSE CON BASE EN, O QUE SE DERIVEN DEL USO DE TU COMODIN, LA INFORMACIÓN FACILITADA POR EL USUARIO O LAS TRANSACCIONES QUE SE PRODUZCAN COMO RESULTADO DEL USO DE TU COMODIN POR PARTE DEL USUARIO. SIEMPRE DENTRO DE LOS LÍMITES LEGALES, EL USUARIO ASUME Y ACEPTA QUE EN NINGÚN CASO, NI ÁREA DE SISTEMAS NI SU EMPRESA MATRIZ, LAS EMPRESAS SUBSIDIARIAS Y AFILIADAS DE ESTA, NI TAMPOCO SUS DIRECTIVOS, LOS COMERCIALES, LOS EMPLEADOS O LOS PROVEEDORES DE TODAS ELLAS, ASUMIRÁN RESPONSABILIDAD ALGUNA POR LAS PÉRDIDAS O LOS DAÑOS DIRECTOS, INDIRECTOS O SOBREVENIDOS (INCLUIDOS, ENTRE OTROS, LOS DAÑOS A LA PROPIEDAD Y LOS DAÑOS PURAMENTE ECONÓMICOS), NI POR LUCRO CESANTE, PÉRDIDA DE CARTERA DE CLIENTES, PÉRDIDA DE INGRESOS O DE DATOS O POR INTERRUPCIÓN DE USO, SEA CUAL SEA LA CAUSA QUE LOS HAYA PROVOCADO - INCUMPLIMIENTO CONTRACTUAL, RESPONSABILIDAD EXTRACONTRACTUAL (INCLUIDA LA NEGLIGENCIA) O INCUMPLIMIENTO DE GARANTÍA-, INCLUSO AUNQUE ÁREA DE SISTEMAS HUBIERA SIDO ADVERTIDA DE LA POSIBILIDAD DE OCURRENCIA DE DICHAS PÉRDIDAS O DAÑOS. " +
                                    "EN CASO DE QUE EN ALGUNA JURISDICCIÓN SE PROHIBA LA EXCLUSIÓN DE CIERTAS GARANTÍAS, LA LIMITACIÓN DE RESPONSABILIDAD O EL DESCARGO DE RESPONSABILIDAD RESPECTO A CIERTOS DAÑOS, LA RESPONSABILIDAD ACUMULADA DE ÁREA DE SISTEMAS POR DAÑOS NO EXCEDERÁ DE USD$10.00 (DIEZ DÓLARES DE LOS ESTADOS UNIDOS DE AMÉRICA), SI ASÍ LO PERMITE LA LEGISLACIÓN APLICABLE. EN CUALQUIER CASO, LA ANTERIOR LIMITACIÓN DE RESPONSABILIDAD NO SE APLICARÁ A LOS CONSUMIDORES NI RESPECTO A LOS DAÑOS CAUSADOS DE FORMA INTENCIONADA O NEGLIGENCIA GRAVE.\n" +
                                    "\n" +
                                    "15. RESCISIÓN " +
                                    "ÁREA DE SISTEMAS podrá, a su entera discreción, dar por terminados los servicios ofrecidos en TU COMODIN y retirar cualquier Contenido del mismo. ÁREA DE SISTEMAS podrá también, en cualquier momento, por cualquier motivo justificado o no y sin tener que notificar de forma anticipada su decisión, suspender el acceso del Usuario a cualquiera de, o a todos, los servicios ofrecidos en TU COMODIN. En caso de que el Usuario decida anular su cuenta, deberá dejar de acceder a, y no utilizar más, TU COMODIN. ÁREA DE SISTEMAS no tendrá obligación alguna de mantener o devolver la Información facilitada por el Usuario, su cuenta, su número de cuenta virtual y su contraseña. El Usuario deberá disponer siempre de una copia de la Información por él facilitada.\n" +
                                    "\n" +
                                    "16. GENERAL " +
                                    "El Usuario declara que entre él y ÁREA DE SISTEMAS no existe relación alguna de contratación laboral, asociación, agencia o empresa conjunta, derivadas del acceso y uso de TU COMODIN. El presente Contrato integra todos los acuerdos a que el Usuario y ÁREA DE SISTEMAS han llegado en relación el acceso y uso de TU COMODIN, y se suscribe de forma adicional a cualquier acuerdo vinculante que pueda existir entre el Usuario y ÁREA DE SISTEMAS. El presente Contrato se regirá e interpretará por la legislación chilena y el Usuario se somete a la exclusiva jurisdicción de los tribunales de Santiago. Si el Usuario consultara, accediera, enviara información o descargara material a partir de TU COMODIN desde fuera de Venezuela, el Usuario será el único responsable de sus actos y asumirá todos los riesgos. El Usuario no podrá utilizar ni exportar el Contenido de TU COMODIN ni efectuar copia o adaptación alguna que infrinja las leyes, reglamentos o normas aplicables, entre las que se incluyen las leyes y reglamentos de exportación de los EE.UU. El hecho de que una de las partes no ejercite en un momento dado o se retrase en el ejercicio de los derechos y acciones que le asisten en virtud del presente Contrato, no podrá interpretarse como una renuncia a los mismos. La invalidez o inaplicabilidad de cualquiera de los presentes términos y condiciones -en todo o en parte- o de los derechos derivados de este Contrato, no afectará la validez o la aplicabilidad de los demás derechos, términos y condiciones, o al resto de la disposición en cuestión, que continuarán en pleno vigor y efectos, quedando excluida solamente la cláusula viciada (o la parte que se invalida en dicha cláusula). Los Artículos 4, 6, 10, 12, 13, 14 y 15 del presente Contrato sobrevivirán a la terminación del mismo por cualquier razón.\n" +
                                    "\n" +
                                    "17. ELIMINACION DE CUENTAS " +
                                    "Para eliminación de su cuenta, debe realizar los siguientes pasos:\n" +
                                    "*Enviar un correo con su usuario a support@app.example solicitando su eliminación, indicando su usuario y ID de tu comodin indicado en la pantalla \"Perfil\" de la APP, indique el motivo por el cual desea eliminar su cuenta.\n" +
                                    "*Una vez enviado, en el transcurso de 24 horas su usuario será eliminado siempre que cumpla las políticas internas de TU COMODIN. Agradecemos su preferencia y confianza en TU COMODIN."

                            // The terms dialog is the only dialog that passes the form values on.
                            // Accepting hands the snapshot strings and the activity to
                            // CreateAccountDialogListener, while Atrás uses a DialogClickListener
                            // built with 0, like the error dialogs. The personal and corporate RIF
                            // are each wrapped in a Ref.ObjectRef of type Any?, a mutable holder
                            // whose element is set inside apply. The other values go in as plain
                            // strings. The activity is named with a qualified this because the
                            // arguments sit beside apply blocks whose receiver is the holder.
                            AlertDialog.Builder(this)
                                .setTitle("Términos y Condiciones de TU COMODIN")
                                .setMessage(tyc)
                                .setPositiveButton("De acuerdo",
                                    CreateAccountDialogListener(
                                        Ref.ObjectRef<Any?>().apply { element = user_rif }, user_email, user_phone, user_name,
                                        user_lastName, user_birthdate, user_password,
                                        user_cedula, Ref.ObjectRef<Any?>().apply { element = user_rif_corporate },this@CreateAccountActivity
                                    )
                                )
                                .setNegativeButton("Atrás", DialogClickListener(0))
                                .show()
                        }
                    }
                }
            }
        }
    }
}
